#!/usr/bin/env bash
# Starts MariaDB (lower_case_table_names=1) if it is not running, and loads db/schema.sql and db/seed.sql
# into posdata, leadsdata, supportforu and agentall when posdata is not there yet. sql_mode leaves out
# STRICT_TRANS_TABLES: the forms write text-box contents ('' included) into numeric and date columns.
# server_id and log_bin let the replica of db/start-replica.sh (127.0.0.1:3307) replicate from this one.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
conf=/etc/mysql/mariadb.conf.d/99-backoffice.cnf
if ! grep -qs log_bin "$conf"; then
  printf '[mysqld]\nlower_case_table_names=1\nbind-address=127.0.0.1\nsql_mode=NO_ENGINE_SUBSTITUTION\nserver_id=1\nlog_bin=mysql-bin\n' > "$conf"
fi
if ! mysqladmin ping --silent 2>/dev/null; then
  if [ ! -d /var/lib/mysql/mysql ] || [ ! -f /var/lib/mysql/.lctn1 ]; then
    rm -rf /var/lib/mysql/* && mariadb-install-db --user=mysql --datadir=/var/lib/mysql >/dev/null
    touch /var/lib/mysql/.lctn1
  fi
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  (mysqld_safe >/dev/null 2>&1 &)
  for _ in $(seq 1 60); do mysqladmin ping --silent 2>/dev/null && break; sleep 1; done
fi
# --fresh (CI): load db/ again from scratch, so the tests start from the schema and the seed alone
if [ "${1:-}" = --fresh ]; then
  for db in posdata leadsdata supportforu agentall; do mysql -e "drop database if exists $db"; done
fi
if ! mysql -e 'use posdata' 2>/dev/null; then
  for db in posdata leadsdata supportforu agentall; do
    mysql -e "create database $db"
    [ -f "$here/schema.sql" ] && mysql "$db" < "$here/schema.sql"
    [ -f "$here/seed.sql" ] && mysql "$db" < "$here/seed.sql"
  done
fi
