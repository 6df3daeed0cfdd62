#!/usr/bin/env bash
# Extracts every copied AAR: classes.jar and libs/*.jar into classes/, res/ and AndroidManifest.xml into aar-res/<name>/.
set -eu
t="$1"
mkdir -p "$t/classes" "$t/aar-res"
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out="$t/aar-res/$name"
  [ -e "$out/.done" ] && [ "$out/.done" -nt "$aar" ] && continue
  rm -rf "$out"; mkdir -p "$out"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$out" 2>/dev/null || true
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' -d "$t/classes" 2>/dev/null || true
  done
  rm -rf "$out/classes.jar" "$out/libs"
  touch "$out/.done"
done
