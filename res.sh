#!/usr/bin/env bash
# Unpacks the AARs' classes into target/classes and builds R.java and the resource apk with aapt.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
# The code reads the app's resources through these R classes too.
extra=":ps.center.application:com.elvazo.litead"; res=()
for f in target/aar/*.aar; do
  aar=${f%.aar}; rm -rf "$aar"; unzip -qo "$f" -d "$aar"
  [[ -f $aar/classes.jar ]] && unzip -qo "$aar/classes.jar" -d target/classes
  if [[ -d $aar/res ]] && [[ -n $(ls -A "$aar/res") ]]; then
    # aapt from Debian predates the <id> tag in values files: write those as <item type="id">
    # nor format= on framework attributes inside declare-styleable
    sed -i 's|<attr format="[^"]*" name="android:|<attr name="android:|g' "$aar"/res/values/*.xml 2>/dev/null || true
    sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$aar"/res/values/*.xml 2>/dev/null || true
    res+=(-S "$aar/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    extra="$extra:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "${extra#:}" -F target/resources.ap_
mkdir -p target/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_custom_package=com.peltenor.gamesight\n' "$PWD/target/resources.ap_" > target/classes/com/android/tools/test_config.properties
