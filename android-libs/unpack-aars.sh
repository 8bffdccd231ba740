#!/usr/bin/env bash
# Unzips the classes of every copied AAR (its classes.jar and libs/*.jar) into this module's classes.
set -euo pipefail
cd target
rm -rf aar-jars
mkdir -p classes aar-jars
for aar in aars/*.aar; do
  dir="aar-jars/$(basename "$aar" .aar)"
  unzip -q -o "$aar" classes.jar 'libs/*.jar' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -x 'META-INF/*' -d classes > /dev/null; fi
  done
done
