#!/bin/sh
# Builds the stand-in and the mod, then starts the headless single-player game; chat commands are read from stdin.
set -e
cd "$(dirname "$0")"
build() { out=$(mvn -B -q "$@" 2>&1) || { echo "$out" >&2; exit 1; }; }
build install -DskipTests
build -pl mod dependency:build-classpath -Dmdep.outputFile=target/run-classpath.txt
ALSOFT_DRIVERS=null exec java -Djava.awt.headless=true -cp "mod/target/classes:$(cat mod/target/run-classpath.txt)" \
    net.minecraft.client.main.Main "$@"
