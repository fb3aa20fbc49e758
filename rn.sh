#!/usr/bin/env bash
# Calls one @ReactMethod of the app's native modules as React Native would (ReactLauncher in the
# tests), with the stand-in shop server (localhost:8443) and the stand-in printer (SNMP on
# udp:127.0.0.1/1161) running:  bash rn.sh MODULE METHOD [ARG...]
# e.g. bash rn.sh AuxModule sendRequest 'http://localhost:8443/mobile/findStores.do?searchTerm=33431'
set -euo pipefail
cd "$(dirname "$0")"
module=$1 method=$2
shift 2
args=$(IFS=,; echo "$*")
mvn -B -ntp -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
rm -f target/stub-printer.log target/stub-server/truststore.jks
java -cp "target/classes:$(cat target/classpath.txt)" com.draronix.stubs.server.Main &
server=$!
java -cp "target/classes:$(cat target/classpath.txt)" com.draronix.stubs.printer.Main > target/stub-printer.log &
printer=$!
trap 'kill $server $printer' EXIT
while [ ! -f target/stub-server/truststore.jks ] || ! grep -q answering target/stub-printer.log; do sleep 0.2; done
mvn -B -ntp -q surefire:test -Dtest=ReactLauncher "-Dmodule=$module" "-Dmethod=$method" "-Dargs=$args"
