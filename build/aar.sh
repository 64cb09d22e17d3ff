#!/usr/bin/env bash
# Run by Maven at generate-sources. Maven puts no AAR on a class path: this unpacks the AARs that
# copy-dependencies left in target/aar (classes into target/classes, the test ones beside them), and makes
# R for the app and each AAR package, with the resource apk that Robolectric loads, using Debian's aapt.
set -e
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-x
mkdir -p $t/classes $t/test-aar-classes $t/generated-sources/r
res=() pkgs=()
for a in $t/aar/*.aar; do
    d=$t/aar-x/$(basename "$a" .aar)
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    case $a in
        */androidx.test.*) out=$t/test-aar-classes ;;
        *) out=$t/classes
           [ -d "$d/res" ] && res+=(-S "$d/res")
           pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")") ;;
    esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $out
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.apk
