#!/usr/bin/env bash
# Installs what a new machine lacks (Debian's aapt and framework-res), makes sure MariaDB runs,
# then builds the app and runs every test.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
if ! mysqladmin -uroot -h127.0.0.1 ping >/dev/null 2>&1; then
  command -v mariadbd >/dev/null || command -v /usr/sbin/mariadbd >/dev/null || \
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
  start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
  for i in $(seq 1 30); do mysqladmin -uroot -h127.0.0.1 ping >/dev/null 2>&1 && break; sleep 1; done
fi
mvn -B test
