#!/bin/sh
# Starts the web API stand-in (the records under stubs/api, 404 for other ids) and the intro screen.
# Usage: sh stubs/start.sh [intro_mode]
cd "$(dirname "$0")/.." || exit 1
python3 -m http.server -d stubs/api -b 127.0.0.1 8765 >/dev/null 2>&1 &
api=$!
trap 'kill $api' EXIT
sleep 1
mvn -q test -Dtest=Launch -Dapi=http://127.0.0.1:8765/ ${1:+-Dmode=$1}
