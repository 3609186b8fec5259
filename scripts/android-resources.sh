#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path (target/classes),
# links the app's resources with theirs through Debian's aapt (R for the app and each library package),
# and tells Robolectric where the manifest and the linked resources are.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
stamp=$T/aar/.done
if [ ! -f $stamp ] || [ -n "$(find $T/aars -newer $stamp -name '*.aar' 2>/dev/null)" ]; then
  for a in $T/aars/*.aar; do
    n=$(basename "$a" .aar)
    rm -rf "$T/aar/$n"; mkdir -p "$T/aar/$n"
    unzip -q -o "$a" -d "$T/aar/$n"
    [ -f "$T/aar/$n/classes.jar" ] && unzip -q -o "$T/aar/$n/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
    for j in "$T/aar/$n"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; done
    if [ -d "$T/aar/$n/res" ]; then
      # aapt v1 rejects three forms in the libraries' resources
      find "$T/aar/$n/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$T/aar/$n/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
  touch $stamp
fi
res=(); pk=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pk+=("$p")
done
extra=$(printf '%s\n' "${pk[@]}" | sort -u | grep -v '^com.mivilio.rider$' | paste -sd:)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$extra" 2>&1 | grep -v 'warning' || true
test -f $T/generated-sources/r/com/mivilio/rider/R.java
rm -f $T/generated-sources/r/com/mivilio/rider/Manifest.java
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.mivilio.rider
P
