#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path, makes R with Debian's aapt from src/main/res and the
# AARs' res, and writes Robolectric's test_config.properties.  Arguments: the build folder, framework-res.apk.
set -euo pipefail
build=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$build/classes" "$build/generated-sources/r" "$build/aar-res" "$build/generated-test-resources/com/android/tools"
res_args=()
packages=()
for file in "$build"/aar/*.aar; do
  name=$(basename "$file" .aar)
  aar="$build/aar/$name/"
  rm -rf "$aar" && mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$build/classes"
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # Debian's aapt is older than these resources: three rewrites make them link.
    res="$build/aar-res/$name"
    rm -rf "$res" && cp -r "$aar/res" "$res"
    find "$res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"/>#<attr name="\1"/>#g' {} +
    find "$res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$res")
  fi
  if [ -s "$aar/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m -J "$build/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" -I "$framework" -F "$build/app.ap_" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$build/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$build/app.ap_
android_custom_package=com.belvitix.monitoring
PROPS
