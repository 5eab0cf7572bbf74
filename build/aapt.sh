#!/usr/bin/env bash
# Compiles src/main/res with the unpacked AARs' res/ into target/resources.ap_ with Debian's aapt
# (aapt 1), writes R for the app and each library package, and the test_config.properties that
# Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/libres" "$T/generated-sources/r"
mkdir -p "$T/libres" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

# Unpack each AAR once; its classes go on the class path through target/classes (test-only AARs
# through target/test-classes).
unpack() { # aar-file, dir, classes-dir
  [ -d "$2" ] && return
  mkdir -p "$2" && (cd "$2" && jar xf "$1")
  [ -f "$2/classes.jar" ] && (cd "$3" && jar xf "$2/classes.jar")
  return 0
}
for f in "$T"/aar/*.aar; do unpack "$f" "${f%.aar}" "$T/classes"; done
for f in "$T"/test-aar/*.aar; do unpack "$f" "${f%.aar}" "$T/test-classes"; done

res_args=(-S src/main/res)
packages=()
for aar in "$T"/aar/*/; do
  name=$(basename "$aar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$aar/res" ] || continue
  out="$T/libres/$name"
  cp -r "$aar/res" "$out"
  # aapt 1 does not know <id name=".."/> in values, format= on android: attributes, or a
  # reference to an id declared later in a layout.
  find "$out" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+name="android:#<attr name="android:#g' {} +
  find "$out" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$out")
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.jalbetro.allremotetv' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
rm -f "$T/generated-sources/r/com/jalbetro/allremotetv/Manifest.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.jalbetro.allremotetv
PROPS
