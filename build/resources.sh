#!/usr/bin/env bash
# The Android build step that Maven lacks: explodes the AARs' classes onto the class path and links the
# AARs' resources with src/main/res through Debian's aapt2 into target/resources.ap_ and the R classes.
set -euo pipefail
T=$1
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-aar-classes" "$T/res-flat" "$T/generated-sources/r"

explode() { # aar, folder for its classes
  local name d
  name=$(basename "$1" .aar); d=$T/aar/$name
  if [ ! -d "$d" ] || [ "$1" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"; fi
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  return 0
}
for f in "$T"/test-aars/*.aar; do explode "$f" "$T/test-aar-classes"; done
for j in "$T"/jetified/*.jar; do unzip -q -o "$j" -d "$T/classes"; done

# AARs in reverse of Maven's resolution order, so that the nearer library wins a clash
overlays=(); packages=()
for name in $(grep -oE '[^: ]+:[^: ]+:aar:[^: ]+' "$T/aars.txt" | awk -F: '{print $2"-"$4}' | tac); do
  explode "$T/aars/$name.aar" "$T/classes"
  d=$T/aar/$name
  [ -d "$d/res" ] || continue
  if [ ! -f "$T/res-flat/$name.zip" ]; then
    # android:lStar (API 31) is unknown to the API 29 framework-res: keep the entry under a local name
    { grep -rl 'name="android:lStar"' "$d/res" || true; } | xargs -r sed -i \
      's|<attr name="android:lStar"/>|<attr name="android_lStar" format="reference\|string\|color\|dimension\|boolean\|integer\|float\|fraction"/>|'
    aapt2 compile --dir "$d/res" -o "$T/res-flat/$name.zip"
  fi
  overlays+=(-R "$T/res-flat/$name.zip")
  [ -s "$d/R.txt" ] && packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# library R classes that the sources import
packages+=(androidx.navigation.ui androidx.work com.amazonaws.mobile.client com.zenvivio.libm2m)

rm -f "$T/res-flat/app.zip"
aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  "${overlays[@]}" -R "$T/res-flat/app.zip" --auto-add-overlay "${assets[@]}" \
  --stable-ids src/main/stable-ids.txt \
  --java "$T/generated-sources/r" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)"
