#!/usr/bin/env bash
# The start command: builds, then launches the app's launcher activity under Robolectric against the weather
# API stand-in (see src/test/java/es/zenritec/weatherapp/StartApp.kt).
# usage: build/start.sh [climaweather://link]
cd "$(dirname "$0")/.."
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx8g -Xss8m}"
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.link="${1:-}" 2>&1 \
  | grep -E '^START:|ERROR|FAIL|Exception' | sed 's/^START: //'
exit "${PIPESTATUS[0]}"
