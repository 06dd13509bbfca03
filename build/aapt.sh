#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into $1 (classes into $2), then has Debian's aapt make R
# for the app and each library package ($3) and the resource APK ($4).
set -e
cd "$1"
res=() pkgs=()
for aar in *.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$2"
  if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
mkdir -p "$3"
top=$(cd "$(dirname "$0")/.." && pwd)
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$3" -F "$4" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
