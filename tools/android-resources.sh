#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: unpacks the AARs that maven-dependency-plugin copied,
# puts their classes where javac and surefire see them, and has Debian's aapt compile the app's
# resources with the libraries' into R classes and a resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar/unpacked" "$t/generated-sources/r"
mkdir -p "$t/aar/unpacked" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

unpack() { # aar, folder for its classes
  local d=$t/aar/unpacked/$(basename "$1" .aar)
  unzip -q -o "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  return 0
}

res=(-S src/main/res)
pkgs=()
for aar in "$t"/aar/main/*.aar; do
  unpack "$aar" "$t/classes"
  d=$t/aar/unpacked/$(basename "$aar" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 does not know AAPT2's <id name="x"/> shorthand
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$t"/aar/test/*.aar; do
  [ -f "$t/aar/main/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes"
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I "$fw" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.wellano.scenario
PROPS
