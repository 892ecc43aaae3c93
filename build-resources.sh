#!/usr/bin/env bash
# Called by the build (pom.xml) after copy-dependencies has put the AARs in target/aars:
# unpacks each AAR, puts its classes on the classpath, has aapt make R and the resource package,
# and writes the properties that point Robolectric at them. The app's font asset, DroidSerif.ttf,
# is a copy of the machine's DejaVu Serif (Debian's fonts-dejavu-core) made here.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/assets" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
cp /usr/share/fonts/truetype/dejavu/DejaVuSerif.ttf "$target/assets/DroidSerif.ttf"
res=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    if [ -d "$dir/res" ]; then
        # Debian's aapt rejects <id name="x"/> in values files.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A "$target/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.solrivik.kidslearning
EOF
