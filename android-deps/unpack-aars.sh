#!/usr/bin/env bash
# Unpacks each AAR copied into $1/aar-files: its classes (classes.jar and libs/*.jar) into
# $1/classes, its res/ and AndroidManifest.xml into $1/aars/<name>/ for the app's aapt step.
set -euo pipefail
target=$1
rm -rf "$target/aars"
mkdir -p "$target/classes" "$target/aars"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*/module-info.class' 2> >(grep -v '^caution' >&2)
  done
  rm -rf "$dir/classes.jar" "$dir/libs"
done
