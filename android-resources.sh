#!/bin/bash
# Maven runs this in generate-sources, after copy-dependencies has put the AARs in target/aar.
# It unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes),
# runs Debian's aapt once over the app's and the libraries' resources to make R and the resource
# package, and writes the test_config.properties through which Robolectric finds the app.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aar/x $T/generated-sources/r
mkdir -p $T/aar/x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=() packages=()
unpack() { # aar, classes directory
    local x=$T/aar/x/$(basename "$1" .aar)
    unzip -q -o "$1" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    if [ -d "$x/res" ]; then res+=(-S "$x/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
}
for aar in $T/aar/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aar/test/*.aar; do
    [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=melnovo.example.com.lalithatrishathi
EOF
