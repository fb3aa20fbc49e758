#!/usr/bin/env bash
# Starts the stand-in shop server (stubs/server) and then the app from its launcher under
# Robolectric, the Android host here; each screen the app reaches is printed. Arguments are steps
# taken on the screens as a user would (see AppLauncher), e.g. bash run.sh click:homepage_officesupplies_button
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -ntp -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" com.draronix.stubs.server.Main &
server=$!
trap 'kill $server' EXIT
while [ ! -f target/stub-server/truststore.jks ]; do sleep 0.2; done
mvn -B -ntp -q surefire:test -Dtest=AppLauncher "-Dsteps=$*"
