#!/usr/bin/env bash
# The resource step of the Maven build (phase generate-sources): puts each AAR's classes on the class paths,
# compiles src/main/res and every AAR's res/ with Debian's aapt2, links them against Debian's framework-res
# with the numeric ids of src/main/stable-ids.txt, and writes R.java for every R package the code names plus
# the resource APK, with src/main/assets, that Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
out=target
rm -rf "$out/res-flat" "$out/generated-sources/r"
mkdir -p "$out/res-flat" "$out/generated-sources/r" "$out/classes" "$out/test-classes"
packages=(com.valtaza.screenshot com.valtaza.playphone.lib stark.common.basic)
libraries=()
unpack() { rm -rf "${1%.aar}"; unzip -qo "$1" -d "${1%.aar}"; }
for file in "$out"/aar/*.aar; do
  unpack "$file"; aar=${file%.aar}; name=$(basename "$aar")
  unzip -qo "$aar/classes.jar" -d "$out/classes"
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"; done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    aapt2 compile --dir "$aar/res" -o "$out/res-flat/$name.zip"
    libraries+=(-R "$out/res-flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
for file in "$out"/aar-test/*.aar; do
  unpack "$file"; aar=${file%.aar}
  unzip -qo "$aar/classes.jar" -d "$out/test-classes"
done
aapt2 compile --dir src/main/res -o "$out/res-flat/app.zip"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --stable-ids src/main/stable-ids.txt --java "$out/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "${libraries[@]}" -R "$out/res-flat/app.zip" -A src/main/assets \
  -o "$out/resources.ap_"
