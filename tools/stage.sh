#!/usr/bin/env bash
# Stages the build: the sources not on the kept-out list (plus stubs/ and an optional overlay), the AARs'
# classes and resources, and R classes made by Debian's aapt. Called by the pom at generate-sources.
set -euo pipefail
repo=$1 out=$2 overlay=$3 keptout=$4
fwres=/usr/share/android-framework-res/framework-res.apk
stage=$out/staged
rm -rf "$stage" "$out/generated-sources/r"
mkdir -p "$stage/java" "$stage/res" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

# Sources: src/main/java and stubs/, less the kept-out files, then the overlay over them.
copy_tree() { if [ -d "$1" ]; then cp -r "$1/." "$2/"; fi; }
copy_tree "$repo/src/main/java" "$stage/java"
copy_tree "$repo/stubs" "$stage/java"
[ ! -d "$overlay" ] || { copy_tree "$overlay/src/main/java" "$stage/java"; copy_tree "$overlay/stubs" "$stage/java"; }
{ grep -v '^\s*\(#\|$\)' "$keptout" || true; } | sed -n 's#^src/main/java/##p' | (cd "$stage/java" && xargs -r rm -f)

# Resources and manifest.
cp -r "$repo/src/main/res/." "$stage/res/"
[ ! -d "$overlay/src/main/res" ] || cp -r "$overlay/src/main/res/." "$stage/res/"
mkdir -p "$stage/assets"
[ ! -d "$repo/src/main/assets" ] || cp -r "$repo/src/main/assets/." "$stage/assets/"
[ ! -d "$overlay/src/main/assets" ] || cp -r "$overlay/src/main/assets/." "$stage/assets/"
manifest=$repo/src/main/AndroidManifest.xml
[ ! -f "$overlay/src/main/AndroidManifest.xml" ] || manifest=$overlay/src/main/AndroidManifest.xml
cp "$manifest" "$out/AndroidManifest.xml"

# AARs: classes onto the class path (target/classes), res to aapt (two fixes aapt v1 needs).
resargs=() pkgs=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar) dir=$out/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*' >/dev/null 2>&1
    [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$out/classes" >/dev/null 2>&1 || true; }
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out/classes" -x 'META-INF/*' >/dev/null 2>&1; done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resargs+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$out/AndroidManifest.xml" -A "$stage/assets" -S "$stage/res" "${resargs[@]}" \
  -I "$fwres" -J "$out/generated-sources/r" -F "$out/app.ap_" --extra-packages "$extra:com.cyranor.utilslibrary"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$out/AndroidManifest.xml
android_resource_apk=$out/app.ap_
android_custom_package=com.om.app
P
