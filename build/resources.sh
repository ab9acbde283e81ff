#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources):
# unpacks every AAR dependency (its classes.jar onto target/classes, its res/ for aapt),
# then runs Debian's aapt over src/main/res and the AARs' res/ to make R.java and the
# resource apk that Robolectric loads (named in test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
AARS=$T/aars
OUT=$T/aar-unpacked
GEN=$T/generated-sources/r
mkdir -p "$OUT" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
packages=()
resdirs=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$OUT/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    touch "$dir"
  fi
  if [ -f "$dir/classes.jar" ] && [ ! -f "$T/classes/.unpacked-$name" ]; then
    unzip -qo "$dir/classes.jar" -d "$T/classes" -x "META-INF/*" 2>/dev/null || true
    touch "$T/classes/.unpacked-$name"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${resdirs[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.pelsafen.zbj
PROPS
