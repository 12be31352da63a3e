#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the aars that Maven copied to target/aars: their classes
# go into target/classes, and their res/ go with src/main/res through Debian's aapt into
# target/resources.ap_ (the resource apk Robolectric loads) and the libraries' R classes.
# com.quarolor.kissesrulete.R and androidx.cardview.R are committed, so aapt writes neither.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
work=$t/aar-unpacked
gen=$t/generated-sources/aapt
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$t/classes"
res=()
pkgs=()
for aar in "$t"/aars/*.aar; do
  d=$work/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ "$pkg" = androidx.cardview ] || pkgs+=("$pkg")
  if [ -d "$d/res" ]; then
    # aapt1 does not read aapt2's <id name="x"/>
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$d/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --custom-package aapt.discarded \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
rm -rf "$gen/aapt"
