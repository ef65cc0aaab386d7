#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied to target/aars, puts their classes on the class path
# (target/classes, or target/test-classes for the test-only ones) and links src/main/res with their
# res by Debian's aapt into R.java, the resource package and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/generated-sources/r && mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/android
res=() pkgs=()
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for a in $T/aars/$kind/*.aar; do
    [ -e "$a" ] || continue
    d=$T/aar/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d $out -x "META-INF/*" 2>/dev/null || true; done
    [ $kind = test ] && continue
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      res+=(-S "$d/res")
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/android/resources.apk
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.apk
android_custom_package=com.ml.yunmonitord
P
