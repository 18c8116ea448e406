#!/bin/sh
# Starts the stand-in server standalone: stubs/server/run.sh [port] (default 8080).
# It prints its base URL; generated OTPs and passwords appear in its log lines.
cd "$(dirname "$0")/../.." || exit 1
GSON=$(find ~/.m2/repository/com/google/code/gson/gson/2.8.9 -name 'gson-2.8.9.jar' 2>/dev/null | head -1)
[ -n "$GSON" ] || { mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.8.9 >/dev/null && GSON=~/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar; }
mkdir -p target/standin && javac -nowarn -cp "$GSON" -d target/standin stubs/server/java/standin/*.java || exit 1
exec java -cp "target/standin:$GSON" standin.StandIn "${1:-8080}" stubs/server/seed.json
