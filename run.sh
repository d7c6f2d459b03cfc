#!/usr/bin/env bash
# bash run.sh test : installs what a new machine lacks (Debian's aapt and framework-res), makes sure
#                    MariaDB runs, builds the app and runs every test.
# bash run.sh start: the same set-up, then starts the app in Robolectric with the stand-ins of stubs/ up,
#                    opens main (the login screen) and writes it to target/screens/main.png.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
if ! mysqladmin -uroot -h127.0.0.1 ping >/dev/null 2>&1; then
  [ -x /usr/sbin/mariadbd ] || { apt-get update -qq; DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null; }
  start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
  for i in $(seq 1 30); do mysqladmin -uroot -h127.0.0.1 ping >/dev/null 2>&1 && break; sleep 1; done
fi
case "${1:-test}" in
  test) mvn -B test ;;
  start) mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false && echo "login screen: target/screens/main.png" ;;
  *) echo "usage: bash run.sh [test|start]"; exit 2 ;;
esac
