#!/usr/bin/env bash
# Build step (run by the pom in generate-sources): Maven puts no AAR on a class path, so this
# unpacks each resolved AAR's classes.jar (and libs/*.jar) into target/classes (androidx.test ones
# into target/test-classes), then links the app's resources with every AAR's resources through
# Debian's aapt, writing R for the app package and for each library package, and tells Robolectric
# where the linked resources and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
target=$base/target
work=$target/aar-unpacked
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res_args=()
packages=()
while IFS= read -r aar; do
    dir=$work/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    case "$aar" in
        */androidx/test/*) out=$target/test-classes ;;
        *) out=$target/classes ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    if [ "$out" = "$target/classes" ]; then
        if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
        pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
        if [ -n "$pkg" ]; then packages+=("$pkg"); fi
    fi
done < <(find "$target/aar" -name '*.aar' | sort)

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_args[@]}" \
    -A src/main/assets \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=textstudio.writetextonphoto.quotemaker
PROPS
