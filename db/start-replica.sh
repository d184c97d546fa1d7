#!/usr/bin/env bash
# Starts the replica: a second MariaDB on 127.0.0.1:3307 (datadir /var/lib/mysql-replica,
# lower_case_table_names=1) if it is not running, and makes it replicate posdata, leadsdata, supportforu and
# agentall from the first one (db/start-mariadb.sh, 3306), seeded with a dump of them when it has no master yet.
# The users of db/seed.sql (replication_user for the replication monitor, remote for the channels) are made on
# both. Safe to run again: a replica that is set up is only started.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
dir=/var/lib/mysql-replica
sock=/run/mysqld/mysqld-replica.sock
dbs="posdata leadsdata supportforu agentall"
bash "$here/start-mariadb.sh"
# A first instance started before log_bin was in its settings is restarted to take it.
if [ "$(mysql -N -e 'select @@log_bin')" != 1 ]; then
  mysqladmin shutdown && bash "$here/start-mariadb.sh"
fi
if ! mysqladmin -S "$sock" ping --silent >/dev/null 2>&1; then
  if [ ! -d "$dir/mysql" ]; then
    mkdir -p "$dir" && chown mysql:mysql "$dir"
    mariadb-install-db --no-defaults --user=mysql --datadir="$dir" >/dev/null
  fi
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  (setsid mariadbd --no-defaults --user=mysql --datadir="$dir" --socket="$sock" --port=3307 \
    --bind-address=127.0.0.1 --pid-file="$dir/replica.pid" --log-error="$dir/replica.err" \
    --lower_case_table_names=1 --sql_mode=NO_ENGINE_SUBSTITUTION --server_id=2 --relay_log=replica-relay-bin \
    $(printf -- '--replicate_do_db=%s ' $dbs) >/dev/null 2>&1 &)
  for _ in $(seq 1 60); do mysqladmin -S "$sock" ping --silent >/dev/null 2>&1 && break; sleep 1; done
fi
users=$(grep -E "^(CREATE USER|GRANT) " "$here/seed.sql")
mysql -e "$users"
mysql -S "$sock" -e "$users"
if [ -z "$(mysql -S "$sock" -N -e 'show slave status')" ]; then
  mysql -S "$sock" -e "change master to master_host='127.0.0.1', master_port=3306, master_user='remote',
    master_password='YOUR_REPLICATION_PASSWORD'"
  # The dump carries the master's binary log position (change master to master_log_file, master_log_pos).
  mysqldump --single-transaction --master-data=1 --add-drop-database --databases $dbs | mysql -S "$sock"
fi
mysql -S "$sock" -e 'start slave'
