#!/bin/bash
# Run by Maven in generate-sources: unpacks the aar dependencies (their classes into
# target/classes, or target/test-classes for the test-only ones) and compiles the app's resources
# with theirs through aapt, giving R for the app and each aar package, and the resources apk that
# Robolectric loads (see src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/aar/unpacked target/generated-sources/r
mkdir -p target/classes target/test-classes target/generated-sources/r
resources=(-S src/main/res)
packages=()
for aar in target/aar/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=target/aar/unpacked/$name
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ ! -f "target/aar/main/$name.aar" ]; then
        unzip -qo "$dir/classes.jar" -d target/test-classes
        continue
    fi
    unzip -qo "$dir/classes.jar" -d target/classes
    if [ -d "$dir/res" ]; then
        resources+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${resources[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
