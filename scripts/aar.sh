#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AAR dependencies onto the class paths
# and makes R with Debian's aapt from src/main/res plus the AARs' resources.
set -euo pipefail
T=target
rm -rf "$T/aar-unpacked"
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aar-unpacked"

unpack() { # $1 = aar dir, $2 = classes dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d="$T/aar-unpacked/$name"
    [ -d "$d" ] && continue
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      (cd "$2" && unzip -q -o "$OLDPWD/$j")
    done
  done
}
unpack "$T/aars/main" "$T/classes"
unpack "$T/aars/test" "$T/test-classes"

res_args=(-S src/main/res)
extra=()
for name in $(ls "$T/aars/main" | sed 's/\.aar$//'); do
  d="$T/aar-unpacked/$name"
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && extra+=("$pkg")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra_joined=$(IFS=:; echo "${extra[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra_joined" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --output-text-symbols "$T"
