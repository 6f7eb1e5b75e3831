#!/usr/bin/env bash
# Run by Maven (generate-sources): puts each aar's classes on the classpath and makes R for the app
# and its libraries with Debian's aapt. The aars are copied into target/ by maven-dependency-plugin.
set -euo pipefail
t=$PWD/target
rm -rf "$t/aar"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() packages=()
for aar in "$t"/aars/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*'
    if [ -d "$d/res" ]; then
        # aapt 1 takes ids in values only as <item type="id" .../>.
        sed -i 's/<id name=/<item type="id" name=/' "$d/res/values/values.xml"
        res+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
done
for aar in "$t"/test-aars/*.aar; do
    unzip -p "$aar" classes.jar > "$t/aar/test-classes.jar"
    unzip -qo "$t/aar/test-classes.jar" -d "$t/test-classes"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_"
# Robolectric finds the app's manifest and resources through this file on the test classpath.
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.zennovia.dumbbellworkoutsathome
END
