#!/bin/sh
# Starts the backend stand-in (stubs/java/backend) on 127.0.0.1:${PORT:-8080}, then the app under
# Robolectric as the launcher starts it; prints the texts the screen shows and saves target/screen.png.
set -e
cd "$(dirname "$0")"
PORT=${PORT:-8080}
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" backend.BackendServer "$PORT" &
BACKEND=$!
trap 'kill $BACKEND' EXIT
sleep 2
HOME_URL=http://127.0.0.1:$PORT/
mvn -q -B surefire:test -Dtest=StartApp -Durl.home=$HOME_URL -Dvip.url.home=$HOME_URL -Dsn.url.home=$HOME_URL
