#!/usr/bin/env bash
# Run by Maven (generate-sources): merges the AARs' classes into one jar, makes R and the
# resource package with aapt, and writes the test config that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar

# 0. each AAR that Maven copied, unpacked once
for a in $T/aar-files/*.aar $T/aar-test/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  [[ $a == $T/aar-test/* ]] && d=$T/aar-test
  [ -f "$d/classes.jar" ] && continue
  unzip -qo "$a" -d "$d"
  # Debian's aapt knows no <id> tag, nor a format given again to a framework attribute
  [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[a-z|]+" name="android:/<attr name="android:/g' {} +
done

# 1. classes.jar (and libs/*.jar) of every unpacked AAR, merged into one jar
if [ ! -f $T/aar-classes.jar ] || [ -n "$(find $T/aar -maxdepth 1 -newer $T/aar-classes.jar | head -1)" ]; then
  rm -f $T/aar-classes.jar
  rm -rf $T/aar-merge && mkdir -p $T/aar-merge
  for j in $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/aar-merge
  done
  (cd $T/aar-merge && zip -qr ../aar-classes.jar .)
fi

# 2. R for the app and each AAR package, and the binary resource package
res=(-S src/main/res)
pkgs=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  "${res[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_

# 3. what Robolectric reads to find the manifest and the resource package
mkdir -p $T/test-config/com/android/tools
cat > $T/test-config/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=dev.lordeza.maru
CFG
