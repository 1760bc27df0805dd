#!/usr/bin/env bash
# Starts the member-card stand-in, opens one screen under Robolectric and stops the stand-in after.
# Usage: bash start.sh manual|shops CARD_SET_ID
set -eu
cd "$(dirname "$0")"
port=${MC_PORT:-8099}
mvn -q -B generate-test-resources   # makes the test key target/mc-tls.p12 that the stand-in serves with
java stubs/McServer.java "$port" stubs/mc-cards.txt target/mc-tls.p12 &
stub=$!
trap 'kill $stub 2>/dev/null' EXIT
for _ in $(seq 100); do (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.2; done
mvn -q -B test -Dtest=ScreenLauncher -Dscreen="${1:-manual}" -Did="${2:-1}" -Dmc.port="$port"
