#!/usr/bin/env bash
# Makes the R classes and the resource apk from the app's manifest, res/ and assets/ and those of every AAR.
set -euo pipefail
root=$(cd .. && pwd)
out=target/aapt
rm -rf "$out"
mkdir -p "$out/aars" "$out/assets" target/generated-sources/r
res=(-S "$root/src/main/res")
packages=()
for aar in target/aars/*.aar; do
  dir="$out/aars/$(basename "$aar" .aar)"
  unzip -q -o "$aar" 'res/*' 'assets/*' R.txt AndroidManifest.xml -d "$dir" 2>/dev/null || true
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$out/assets/"; fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
cp -r "$root/src/main/assets/." "$out/assets/"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -A "$out/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
