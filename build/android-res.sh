#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after
# dependency:build-classpath listed the AAR files in target/aar-{main,test}.path
#  1. unpacks every AAR; its classes.jar (and libs/*.jar) go into
#     target/classes (compile/runtime AARs) or target/test-classes (test-only AARs)
#  2. runs aapt (v1) on src/main/res + every AAR's res -> R.java + resources.ap_
#  3. drops generated R.java of packages that have a hand-written R.java
#  4. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=${1:?basedir}; T=${2:?target dir}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

AARS=$T/aars; GEN=$T/generated-sources/r; OUT=$T/robolectric
rm -rf "$AARS" "$GEN" "$OUT"; mkdir -p "$AARS" "$GEN" "$OUT" "$T/classes" "$T/test-classes"

unzip_to() { # zip dest   (unzip when installed, else the JDK's jar)
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
extract_classes() { # aar-dir dest
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip_to "$j" "$dest"
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}

RES_ARGS=(); PKGS=()
aar_list() { tr ':' '\n' < "$1" | grep '\.aar$' || true; }
for aar in $(aar_list "$T/aar-main.path"); do
  d=$AARS/$(basename "$aar" .aar); mkdir -p "$d"; unzip_to "$aar" "$d"
  extract_classes "$d" "$T/classes"
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
for aar in $(aar_list "$T/aar-test.path"); do
  grep -qF "$aar" "$T/aar-main.path" && continue   # already on the main class path
  d=$AARS/test-$(basename "$aar" .aar); mkdir -p "$d"; unzip_to "$aar" "$d"
  extract_classes "$d" "$T/test-classes"
done

# aapt v1 predates some AAPT2-era syntax found in AAR res: rewrite it in the unpacked copies
#  - <id name="x"/>            -> <item type="id" name="x"/>
#  - <attr name="android:lStar"/> (API 31, missing from the API 29 framework-res): dropped,
#    and R.styleable.ColorStateListItem_android_lStar aliased below to ColorStateListItem_lStar
#  - <attr format=".." name="android:x"/> (a format on a framework attr) -> format dropped
#  - "@id/x" in layouts etc. (forward reference) -> "@+id/x"
find "$AARS" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e '/<attr name="android:lStar"[[:space:]]*\/>/d' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
find "$AARS" -path '*/res/*/*.xml' ! -path '*/res/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | { grep -vx "$APP_PKG" || true; } | sort -u | paste -sd: -)
EXTRA_ARGS=(); [ -n "$EXTRA" ] && EXTRA_ARGS=(--extra-packages "$EXTRA")
ASSET_ARGS=(); [ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets")
APP_RES=();   [ -d "$BASE/src/main/res" ] && APP_RES=(-S "$BASE/src/main/res")

# first -S wins: the app's own res, then the libraries'
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  "${APP_RES[@]}" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -J "$GEN" "${EXTRA_ARGS[@]}" \
  -F "$OUT/resources.ap_"

find "$GEN" -name R.java -print0 | xargs -0 -r sed -i -E \
  's#^(\s*)public static( final)? int ColorStateListItem_lStar ?= ?([0-9]+);#&\n\1public static\2 int ColorStateListItem_android_lStar=\3;#'

# keep hand-written R.java: drop the generated twin
while IFS= read -r r; do
  rel=${r#"$GEN"/}
  [ -f "$BASE/src/main/java/$rel" ] && rm -f "$r"
done < <(find "$GEN" -name R.java)

mkdir -p "$T/test-classes/com/android/tools"
{ # Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys; assets travel inside the .ap_ (aapt -A)
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$OUT/resources.ap_"
  echo "android_custom_package=$APP_PKG"
} > "$T/test-classes/com/android/tools/test_config.properties"
echo "android-res: ${#PKGS[@]} AARs, R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) packages, $(du -h "$OUT/resources.ap_" | cut -f1) resources.ap_"
