#!/usr/bin/env bash
# generate-sources step: sources minus build-tools/not-built.txt -> target/src-built, AARs -> class dirs,
# aapt2 -> R.java + resources apk, Robolectric test_config.properties
# Usage: android-prepare.sh <basedir> <build-dir> <app-package> [extra R packages...]   Needs: aapt, android-framework-res, unzip
set -euo pipefail
BASE=$1; T=$2; PKG=$3; shift 3; EXTRA_R=("$@"); AAPT2=${AAPT2:-aapt2}
SB=$T/src-built; rm -rf "$SB"; mkdir -p "$SB"          # the build's sources: symlinks to all files not on the list
(cd "$BASE/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./#src/main/java/#') \
  | { grep -vxF -f <(grep -v "^#" "$BASE/build-tools/not-built.txt" | sed "/^$/d"; echo /dev/null) || true; } \
  | while read -r f; do r=${f#src/main/java/}; mkdir -p "$SB/$(dirname "$r")"; ln -s "$BASE/$f" "$SB/$r"; done
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT2" >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
X=$T/aar; mkdir -p "$X" "$T/classes" "$T/test-classes"
for f in "$T"/aar-files/*/*.aar; do                       # explode each AAR once
  scope=$(basename "$(dirname "$f")"); d=$X/$scope/$(basename "$f" .aar)
  [ -f "$d/.done" ] && [ "$d/.done" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes   # androidx.test:monitor etc. -> test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi; done
  rm -rf "$out/module-info.class" "$out/META-INF/versions"
  if [ -d "$d/res" ]; then                                 # make AAR res digestible by Android-10 aapt (API 29)
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} +   # API 30+ dirs
    # core>=1.6 <attr name="android:lStar"/>: an app attr android_lStar keeps R.styleable.ColorStateListItem_android_lStar
    for v in $(grep -rl 'name="android:lStar"' --include='*.xml' "$d/res" || true); do
      sed -i 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' "$v"; done
    # aapt2-only syntax: <id name/>, format= on android: attrs, fraction <dimen>
    for v in $(grep -rlE '<id name=|<attr format="[^"]*" name="android:|<dimen name="[^"]*">[0-9.]+%' --include='*.xml' "$d/res" || true); do
      sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g
                s#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' "$v"; done
    # forward "@id/x" refs in layouts (aapt v1 needs "@+id/x")
    for v in $(grep -rl '"@id/' --include='*.xml' --exclude-dir='values*' "$d/res" || true); do sed -i 's#"@id/#"@+id/#g' "$v"; done
    # <macro> (material >= 1.7): inline @macro/NAME, drop definitions
    mdefs=$(grep -rh '<macro name=' --include='*.xml' "$d/res" || true)
    if [ -n "$mdefs" ]; then
      printf '%s\n' "$mdefs" | sed -n 's#^[[:space:]]*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\b|\2|g#p' > "$d/macros.sed"
      echo '/<macro name=/d' >> "$d/macros.sed"
      grep -rlE '@macro/|<macro ' --include='*.xml' "$d/res" | xargs -r sed -i -f "$d/macros.sed"
    fi
  fi
  touch "$d/.done"
done
# aapt2 (not aapt v1): only aapt2 lets public.xml pin an attr id outside type 0x01 (the code names 0x7f04... attrs)
libzips=(); pkgs=()
for d in "$X"/compile/* "$X"/runtime/*; do
  [ -d "$d" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then            # compile each library's res once
    [ -f "$d/res.zip" ] && [ "$d/res.zip" -nt "$d/.done" ] || "$AAPT2" compile --legacy --dir "$d/res" -o "$d/res.zip"
    libzips+=(-R "$d/res.zip")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && pkgs+=("$p")
done
ASSETS=$BASE/src/main/assets; [ -d "$ASSETS" ] || ASSETS=   # assets (sound clips) go into the apk uncompressed, so openFd reads them
rm -f "$T/res-app.zip"; "$AAPT2" compile --legacy --dir "$BASE/src/main/res" -o "$T/res-app.zip"
G=$T/generated-sources/r; rm -rf "$G"; mkdir -p "$G"
"$AAPT2" link --auto-add-overlay --min-sdk-version 21 --target-sdk-version 29 --manifest "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" "${libzips[@]}" "$T/res-app.zip" --java "$G" --output-text-symbols "$T/R.txt" -o "$T/resources.ap_" \
  ${ASSETS:+-A "$ASSETS" --no-compress} 2> "$T/aapt2.log" \
  || { grep -v ' warn: ' "$T/aapt2.log" >&2; exit 1; }
RJ=$G/${PKG//.//}/R.java
# library R classes (AARs ship only R.txt): app R.<type> made non-final; each library package gets a tiny
# R whose R.<type> extends the app's, so getstatic androidx/appcompat/R$attr.x resolves via the superclass
sed -i 's/public static final class /public static class /' "$RJ"
types=$(grep -oE '^ +public static class [a-z]+' "$RJ" | awk '{print $4}')
for p in $(printf '%s\n' "${pkgs[@]}" "${EXTRA_R[@]}" | sort -u); do
  [ "$p" = "$PKG" ] && continue; f=$G/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"; echo "    private R() {}"
    for t in $types; do echo "    public static final class $t extends $PKG.R.$t { private $t() {} }"; done; echo "}"; } > "$f"
done
mkdir -p "$T/test-classes/com/android/tools"            # Robolectric: binary resources from our apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$BASE/src/main/AndroidManifest.xml" "$T/resources.ap_" "$PKG" > "$T/test-classes/com/android/tools/test_config.properties"
