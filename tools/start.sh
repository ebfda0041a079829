#!/usr/bin/env bash
# The start: builds, starts the local web service of stubs/server on loopback, and opens the app's
# launcher activity against it under Robolectric (StartApp), which prints the texts on the screen and
# saves a screenshot (target/start-screen.png). usage: bash tools/start.sh [port]
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${1:-8089}
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" stubserver.StubServer "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
sleep 2
mvn -B -q surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dfirebase.remoteconfig.base_url="http://127.0.0.1:$PORT" -DtrimStackTrace=false
