#!/usr/bin/env bash
# Called by Maven (generate-test-resources): makes the stand-in backend's certificate for the hosts of build/hosts,
# once; the tests' JVM trusts it (-Djavax.net.ssl.trustStore) and the backend serves it.
set -euo pipefail
BASE=${1:?basedir}; KS=${2:?keystore}
[ -f "$KS" ] && exit 0
mkdir -p "$(dirname "$KS")"
SAN=$(grep -v '^#' "$BASE/build/hosts" | tr -s ' \t' '\n' | grep -v '^127\.' | grep . | sed 's/^/dns:/' | paste -sd, -)
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin -ext "SAN=$SAN" \
  -storetype PKCS12 -keystore "$KS" -storepass changeit >/dev/null 2>&1
