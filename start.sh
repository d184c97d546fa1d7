#!/usr/bin/env bash
# Starts the back office: MariaDB with db/ loaded (and its replica, db/start-replica.sh), the stand-in servers (stubs/src/main/java/standins: login web
# service, SMS gateway, update check, SMTP receiver), then b4ja.example.main with app/ as its working folder.
# The one-time login code is kept where the user can read it: http://127.0.0.1:18080/sms and /mail, or the
# files under $STANDINS_DIR (default /tmp/backoffice-standins). Needs a display (DISPLAY).
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
cd "$here"
data=${STANDINS_DIR:-/tmp/backoffice-standins}

bash db/start-replica.sh
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt

standins=""
if ! (exec 3<>/dev/tcp/127.0.0.1/18080) 2>/dev/null; then
  mkdir -p "$data"
  java -cp target/classes standins.StandIns "$data" stubs/src/main/java/standins/standins.properties \
    >"$data/standins.log" 2>&1 &
  standins=$!
  trap 'kill "$standins" 2>/dev/null || true' EXIT
  for _ in $(seq 1 50); do (exec 3<>/dev/tcp/127.0.0.1/18080) 2>/dev/null && break; sleep 0.2; done
fi
echo "Login codes: http://127.0.0.1:18080/sms and http://127.0.0.1:18080/mail (files in $data)"

# JavaFX goes on the module path (the launcher wants it there for a main class that is an Application).
cp=$(cat target/classpath.txt)
fx=$(tr ':' '\n' <<<"$cp" | grep '/org/openjfx/.*-linux' | paste -sd: -)
rest=$(tr ':' '\n' <<<"$cp" | grep -v '/org/openjfx/' | paste -sd: -)
cd app
java --module-path "$fx" --add-modules javafx.controls,javafx.web,javafx.swing \
  --add-opens java.base/java.util=ALL-UNNAMED --add-opens java.base/java.lang=ALL-UNNAMED --add-opens java.base/java.lang.reflect=ALL-UNNAMED \
  --add-opens java.base/java.text=ALL-UNNAMED --add-opens java.desktop/java.awt.font=ALL-UNNAMED \
  -cp "$here/target/classes:$rest" b4ja.example.main "$@"
