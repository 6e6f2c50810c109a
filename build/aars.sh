#!/usr/bin/env bash
# Build step that Maven runs before compiling: it turns the AARs that the dependency plugin copied
# into what a plain Java build can use. Each AAR's classes.jar and libs/*.jar are unpacked into the
# class folder (target/classes, or target/test-classes for the test-only ones), and Debian's aapt
# makes the R classes and the packaged resources (target/resources.ap_) from the app's res, the
# stand-ins' res and every AAR's res, with the tests' assets (the app ships none). Robolectric
# reads the packaged resources through com/android/tools/test_config.properties.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target
# The first commit holds these two R classes with their own values: no R is made for them.
own_r="androidx.lifecycle.runtime androidx.lifecycle.viewmodel.savedstate"

unpack() { # $1: folder of AARs, $2: class folder
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        dir=$target/aar/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then (cd "$2" && jar xf "$jar"); fi
        done
    done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

res=(-S "$root/src/main/res" -S "$root/stubs/res")
# The video player stand-in in stubs/ reads its own R too.
packages=(com.shuyu.gsyvideoplayer)
for aar in "$target"/aars/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    if [ -d "$dir/res" ]; then
        # aapt reads <item type="id"> rather than <id>, no format on the framework's attrs, and
        # @+id in a layout that names an id before declaring it.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's/<id name=/<item type="id" name=/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
        res+=(-S "$dir/res")
    fi
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
    case " $own_r " in *" $package "*) ;; *) packages+=("$package") ;; esac
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    -A "$root/src/test/assets" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPERTIES
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.tornerex.video
PROPERTIES
