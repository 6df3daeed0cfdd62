#!/usr/bin/env bash
# Links the app's res (../src/main/res) with every AAR's res through Debian's aapt2 against the API 29 framework:
# R classes for the app, com.common.frame and each library package into generated-sources/r, the resource
# package into app.ap_, and com/android/tools/test_config.properties for Robolectric.
set -eu
t="$1"; root="$(cd "$(dirname "$0")/.." && pwd)"
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/flat" "$t/generated-sources/r" "$t/classes/com/android/tools"
args=(); pkgs=com.common.frame:com.luck.picture.lib
for d in "$t"/aar-res/*/; do
  name=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$t/flat/$name.zip" ] || aapt2 compile --dir "$d/res" -o "$t/flat/$name.zip"
    args+=(-R "$t/flat/$name.zip")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
rm -f "$t/flat/app.zip"
app=(); if [ -d "$root/src/main/res" ]; then aapt2 compile --dir "$root/src/main/res" -o "$t/flat/app.zip"; app=(-R "$t/flat/app.zip"); fi
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt2 link -I "$fw" --manifest "$root/src/main/AndroidManifest.xml" -o "$t/app.ap_" --auto-add-overlay \
  "${args[@]}" "${app[@]}" "${assets[@]}" --java "$t/generated-sources/r" \
  --custom-package com.talrivel.magicsound --extra-packages "$pkgs" --min-sdk-version 21 --target-sdk-version 34
cat > "$t/classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_custom_package=com.talrivel.magicsound
P
