#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR of
# the resolved closure to target/aars/main/*.aar and target/aars/test/*.aar.
#  1. each AAR's classes.jar (+ libs/*.jar) -> target/classes (main) or target/test-classes (test scope)
#  2. aapt (v1): app res + every AAR's res -> R.java (app package + every AAR package) and target/resources.ap_
#  3. target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASEDIR=$1; TARGET=$2; APP_PACKAGE=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
extract_classes() { # $1 = dir with the copied *.aar files, $2 = class output dir
  mkdir -p "$2"
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    rm -rf "${f%.aar}"; unzip -qo "$f" -d "${f%.aar}"
  done
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    aar="${f%.aar}/"
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' -d "$2"
    done
  done
  return 0
}
extract_classes "$TARGET/aars/main" "$TARGET/classes"
extract_classes "$TARGET/aars/test" "$TARGET/test-classes"

# aapt v1 cannot read some things that aapt2 (and thus AARs) use: patch the extracted copies.
fix_res_for_aapt1() { # $1 = res dir of an extracted AAR
  find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  # forward references to ids declared later ("@id/x" before "@+id/x"): aapt v1 rejects them
  find "$1" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}
res_args=(-S "$BASEDIR/src/main/res")     # leftmost -S wins: app resources first
pkgs=()
for f in "$TARGET"/aars/main/*.aar; do
  aar="${f%.aar}/"
  if [ -d "${aar}res" ] && [ -n "$(ls -A "${aar}res")" ]; then fix_res_for_aapt1 "${aar}res"; res_args+=(-S "${aar}res"); fi
  pkg=$(tr '\n' ' ' < "${aar}AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
# R.java only for packages whose R is referenced by some library class (aapt v1 writes ALL symbols into
# every extra package's R.java: ~2 MB each; all 56 packages gave 113 MB of sources)
referenced=$(for f in "$TARGET"/aars/main/*.aar; do j="${f%.aar}/classes.jar"; [ -f "$j" ] && unzip -p "$j"; done \
  | grep -aoE '[A-Za-z0-9_/$]+/R\$[a-z]+' | sed -E 's#/R\$[a-z]+$##' | tr / . | sort -u)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$APP_PACKAGE" | grep -Fx -f <(echo "$referenced") | paste -sd: -)
assets_args=()
[ -d "$BASEDIR/src/main/assets" ] && assets_args=(-A "$BASEDIR/src/main/assets")

rm -rf "$TARGET/generated-sources/r"; mkdir -p "$TARGET/generated-sources/r"
rm -f "$TARGET/resources.ap_"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${assets_args[@]}" \
  -J "$TARGET/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$TARGET/resources.ap_" > "$TARGET/aapt.log" 2>&1 || { cat "$TARGET/aapt.log" >&2; exit 1; }

cfg="$TARGET/test-classes/com/android/tools"
mkdir -p "$cfg"
{
  echo "android_resource_apk=$TARGET/resources.ap_"
  echo "android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml"
  [ -d "$BASEDIR/src/main/assets" ] && echo "android_merged_assets=$BASEDIR/src/main/assets"
  echo "android_custom_package=$APP_PACKAGE"
} > "$cfg/test_config.properties"
echo "build-android.sh: ${#pkgs[@]} AAR packages, R.java for $APP_PACKAGE:$extra, $TARGET/resources.ap_ written"
