#!/usr/bin/env bash
# android-prep.sh BASEDIR  -- run by exec-maven-plugin in generate-sources (see pom.xml), after
# maven-dependency-plugin copied the AARs to target/aar/main (compile+runtime) and target/aar/test (all).
#  1. classes.jar + libs/*.jar of every AAR -> target/classes (test-only AARs -> target/test-classes)
#  2. res/ of every AAR, filtered for aapt v1 + the API-29 framework, linked with the app's res in ONE
#     `aapt package` run -> target/android/resources.ap_ (Robolectric's android_resource_apk), app R.java, R.txt
#  3. an R.java per library package: field names from the AAR's R.txt, ids from the final R.txt
# Needs bash, unzip, sed, awk, sha1sum and Debian's aapt + android-framework-res.
set -euo pipefail
B=$(cd "${1:-.}" && pwd); T=$B/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MIN_SDK=${MIN_SDK:-21}; TARGET_SDK=${TARGET_SDK:-34}
X=$T/aar-x; OUT=$T/android; GEN=$T/generated-sources/r
for t in aapt unzip; do command -v $t >/dev/null || { echo "$t missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$T/tmp"   # the tests' java.io.tmpdir (Robolectric unpacks its native-runtime assets there)
# --- 0. the sources to compile: src/main/java less the paths (globs allowed) named in build-excludes.txt
APP_SRC=$T/generated-sources/app; rm -rf "$APP_SRC"; mkdir -p "$APP_SRC"; cp -r "$B/src/main/java/." "$APP_SRC/"
EXCLUDES=${EXCLUDES:-$B/build-excludes.txt}   # EXCLUDES=/dev/null compiles every file
if [ -f "$EXCLUDES" ]; then
  while read -r pat; do
    case "$pat" in ''|'#'*) continue;; esac
    (cd "$APP_SRC" && for f in $pat; do rm -rf -- "$f"; done)
  done < "$EXCLUDES"
fi
# Up to date? Key = names+sizes of the AARs, this script, the manifest and every file under src/main/res
KEY=$( { ls -l "$T"/aar/*/*.aar 2>/dev/null | awk '{print $5, $NF}'; sha1sum "$0";
         find "$B/src/main/AndroidManifest.xml" "$B/src/main/res" -type f -printf '%p %s %T@\n' | sort; } | sha1sum | cut -c1-40)
if [ -f "$OUT/.key" ] && [ "$(cat "$OUT/.key")" = "$KEY" ] && [ -f "$OUT/resources.ap_" ]; then
  echo "android-prep: up to date"; exit 0
fi
# the AAR set changed: drop everything extracted before (javac/kotlinc rebuild target/classes afterwards)
rm -rf "$X" "$OUT" "$GEN" "$T/classes" "$T/test-classes"; mkdir -p "$X" "$OUT" "$GEN" "$T/classes" "$T/test-classes"

pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }
# aapt v1 rejects a forward reference "@id/x" to an id first declared later (aapt2 accepts it): turn every
# plain "@id/x" in XML outside values*/ into "@+id/x" (an id is just a name, so this is harmless)
fix_forward_ids() {
  local fs; fs=$(find "$1" -name '*.xml' ! -path '*/values*' -exec grep -l '"@id/' {} + 2>/dev/null || true)
  [ -n "$fs" ] || return 0
  echo "$2: $(echo "$fs" | wc -l) file(s): \"@id/ -> \"@+id/" >> "$OUT/filter.log"
  echo "$fs" | xargs sed -i 's#"@id/#"@+id/#g'
}

# --- 1. explode AARs ---------------------------------------------------------------------------
RES_ARGS=(); LIBS=()
for scope in main test; do
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar)
    if [ "$scope" = test ] && [ -e "$T/aar/main/$n.aar" ]; then continue; fi
    d=$X/$n; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    dest=$T/classes; if [ "$scope" = test ]; then dest=$T/test-classes; fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$dest" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null
      # kotlinc finds top-level functions (bundleOf, viewModels ...) through META-INF/*.kotlin_module, and many
      # AARs use the same file name: give each a unique name in the merged directory
      for km in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
        mkdir -p "$dest/META-INF"; unzip -p "$j" "$km" > "$dest/META-INF/$n-$(basename "$j" .jar)--$(basename "$km")"
      done
    done

    # --- 2a. filter res/ for aapt v1 ---
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      mkdir -p "$d/res-f"
      for sub in "$d/res"/*/; do
        s=$(basename "$sub")
        # folders for API 30+ (-v30 .. -v39) only override base resources, with attrs/colors that the API-29
        # framework-res.apk lacks (@android:color/system_accent1_*, android:lStar ...): drop them
        if [[ "$s" =~ -v(3[0-9])(-|$) ]]; then echo "$n: dropped res/$s" >> "$OUT/filter.log"; continue; fi
        cp -r "$sub" "$d/res-f/$s"
      done
      for pat in '<id name=' '<attr [^>]*format="[^"]*" name="android:' '<attr name="android:[^"]*" format=' \
                 '<dimen name="[^"]*">[-0-9.]*%' 'android:lStar' '<macro '; do
        c=$( (grep -rlE "$pat" "$d/res-f" 2>/dev/null || true) | wc -l)
        if [ "$c" -gt 0 ]; then echo "$n: $c file(s): $pat" >> "$OUT/filter.log"; fi
      done
      # aapt2-only syntax -> aapt v1 (values*/):
      #  <id name="x"/>                        -> <item type="id" name="x"/>
      #  <attr format="..." name="android:x"/> -> <attr name="android:x"/>   (v1: "already defined")
      #  <dimen name="x">30%</dimen>           -> <item name="x" type="dimen" format="fraction">30%</item>
      #  <attr name="android:lStar"/> (API 31; core >= 1.7 ColorStateListItem) -> a local attr "android_lStar":
      #     its R field is ColorStateListItem_android_lStar too, which core reads on SDK >= 31
      if compgen -G "$d/res-f/values*/*.xml" >/dev/null; then
        sed -i -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
               -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//g' \
               -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
               -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' "$d"/res-f/values*/*.xml
      fi
      for f in $(grep -rl 'android:lStar=' "$d/res-f" || true); do sed -i 's#android:lStar=#app:lStar=#g' "$f"; done
      # <macro name="m">value</macro> (aapt2 only; material >= 1.9): substitute @macro/m, then drop the macros
      if grep -qs '<macro ' "$d"/res-f/values*/*.xml; then
        sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s\|@macro/\1\\b\|\2\|g|p' "$d"/res-f/values*/*.xml > "$d/macros.sed"
        for pass in 1 2; do grep -rl '@macro/' "$d/res-f" | xargs -r sed -i -f "$d/macros.sed" || true; done
        sed -i '/<macro /d' "$d"/res-f/values*/*.xml
      fi
      fix_forward_ids "$d/res-f" "$n"
      RES_ARGS+=(-S "$d/res-f")
    fi
    if [ -s "$d/R.txt" ]; then LIBS+=("$d"); fi
  done
done

# --- 2b. app res: aapt v1 has no 'navigation' resource type -> compile graphs as xml/, rewrite
#         @navigation/ references, and add an R.navigation alias class after linking
APP_RES=$OUT/app-res; cp -r "$B/src/main/res" "$APP_RES"
NAV_NAMES=()
for nd in "$APP_RES"/navigation*; do
  [ -d "$nd" ] || continue
  xd=$APP_RES/xml${nd#"$APP_RES"/navigation}; mkdir -p "$xd"
  for f in "$nd"/*.xml; do NAV_NAMES+=("$(basename "$f" .xml)"); mv "$f" "$xd/"; done
  rmdir "$nd"
done
if [ ${#NAV_NAMES[@]} -gt 0 ]; then grep -rl '@navigation/' "$APP_RES" | xargs -r sed -i 's#@navigation/#@xml/#g' || true; fi
fix_forward_ids "$APP_RES" app

# --- 2c. link everything with aapt v1 (app first: the left-most -S wins on duplicates) ---------
APP_PKG=$(pkg_of "$B/src/main/AndroidManifest.xml")
EXTRA=(); if [ -d "$B/src/main/assets" ]; then EXTRA+=(-A "$B/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$APP_RES" "${RES_ARGS[@]}" "${EXTRA[@]}" \
  -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1 \
  || { grep -v 'nothing matches overlay file' "$OUT/aapt.log" >&2; exit 1; }

if [ ${#NAV_NAMES[@]} -gt 0 ]; then   # R.navigation.<graph> = R.xml.<graph>
  RJ=$GEN/${APP_PKG//.//}/R.java
  { sed '$d' "$RJ"   # all but the final "}"
    echo "    public static final class navigation {"
    for nn in "${NAV_NAMES[@]}"; do echo "        public static final int $nn = xml.$nn;"; done
    echo "    }"; echo "}"; } > "$RJ.tmp" && mv "$RJ.tmp" "$RJ"
fi
# the old-version classes (package ...gallaTro) read the app's resources through an R of their own package
OLD_PKG=${APP_PKG%.*}.gallaTro; mkdir -p "$GEN/${OLD_PKG//.//}"
sed "s/^package $APP_PKG;/package $OLD_PKG;/" "$GEN/${APP_PKG//.//}/R.java" > "$GEN/${OLD_PKG//.//}/R.java"

# --- 3. one R.java per library package (library bytecode reads its own R: getstatic pkg/R$type.name) --
for d in "${LIBS[@]}"; do
  p=$(pkg_of "$d/AndroidManifest.xml")
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then echo "$p $d/R.txt"; fi
done | sort > "$OUT/libs.txt"
for p in $(cut -d' ' -f1 "$OUT/libs.txt" | uniq); do
  dir=$GEN/${p//.//}; mkdir -p "$dir"
  # symbols the final table lacks (resources only in dropped -v3x folders, or names of older dependency
  # versions baked into an AAR's R.txt) are left out and listed in missing.txt
  awk -v pkg="$p" -v miss="$OUT/missing.txt" '
    NR==FNR { k=$2" "$3; v=$4; for(i=5;i<=NF;i++) v=v" "$i; val[k]=v; next }
    { k=$2" "$3; if (k in done) next; done[k]=1
      if (!(k in val)) { print pkg": "$0 >> miss; next }
      if (!($2 in seen)) { seen[$2]=1; order[++n]=$2 }
      body[$2]=body[$2] "    public static " ($1=="int[]" ? "int[] " : "int ") $3 " = " ($1=="int[]" ? "new int[]" : "") val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i=1;i<=n;i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"
          print "}" }' "$OUT/R.txt" $(awk -v p="$p" '$1==p{print $2}' "$OUT/libs.txt") > "$dir/R.java"
done
echo "$KEY" > "$OUT/.key"
echo "android-prep: $(ls "$X" | wc -l) AARs, $(cut -d' ' -f1 "$OUT/libs.txt" | uniq | wc -l) library R classes, $(wc -l < "$OUT/R.txt") symbols$( [ -f "$OUT/missing.txt" ] && echo ", $(wc -l < "$OUT/missing.txt") library symbols not linked (target/android/missing.txt)"); res filters: target/android/filter.log"
