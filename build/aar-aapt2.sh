#!/usr/bin/env bash
# aapt2 variant of build/aar-aapt.sh. Called by Maven (exec-maven-plugin, phase generate-sources). It
#  1. unpacks every AAR Maven resolved (the lists come from dependency:build-classpath) into
#     target/aars/<group>.<artifact>-<version>/, and the classes of its classes.jar and
#     libs/*.jar into target/classes (or target/test-classes for an AAR that only tests use);
#     each AAR's res/ is compiled once, with `aapt2 compile --dir res -o res.flata`;
#  2. compiles the app's res/ and links everything with `aapt2 link` against framework-res.apk:
#     the AARs as overlays (-R, the last one given wins) in reverse Maven resolution order, the
#     app last (highest priority); the ids of a committed R.java are pinned with --stable-ids;
#     writes target/resources.ap_ (binary format) and target/aapt2/R.txt;
#  3. writes R.java for each library package that has resources (only the symbols of its own
#     R.txt, with the ids of this build) and, unless the app keeps a committed R.java, the app's;
#     a committed R.java is checked against aapt2's ids.
set -euo pipefail
: "${AAPT2:=aapt2}" "${FRAMEWORK_RES:?}" "${AAR_LIST_ALL:?}" "${AAR_LIST_RUNTIME:?}" "${AAR_DIR:?}"
: "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}" "${R_DIR:?}" "${OUT_APK:?}" "${MANIFEST:?}" "${APP_RES:?}" "${LOCAL_REPO:?}"
: "${APP_PACKAGE:?}" "${APP_ASSETS:=}" "${APP_R_JAVA:=}"
WORK=$(dirname "$OUT_APK")/aapt2

command -v "$AAPT2" >/dev/null || { echo "aapt2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }

aar_dir_of() {  # ~/.m2/repository/a/b/art/1.0/art-1.0.aar -> target/aars/a.b.art-1.0
  local rel=${1#"$LOCAL_REPO"/}; rel=${rel%/*}
  local ver=${rel##*/}; rel=${rel%/*}
  echo "$AAR_DIR/${rel//\//.}-$ver"
}
has_res() { [ -d "$1/res" ] && [ -n "$(ls -A "$1/res")" ]; }

# ---- 1. unpack + compile each AAR's res once ---------------------------------------------------
t0=$(date +%s.%N)
mkdir -p "$AAR_DIR" "$CLASSES_DIR" "$TEST_CLASSES_DIR"
IFS=':' read -r -a all_aars <<< "$(cat "$AAR_LIST_ALL")"
IFS=':' read -r -a runtime_aars <<< "$(cat "$AAR_LIST_RUNTIME")"
unpacked=0
for aar in "${all_aars[@]}"; do
  [ -n "$aar" ] || continue
  dir=$(aar_dir_of "$aar")
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" -x 'jni/*' 'lint.jar' 'annotations.zip' 'prefab/*'
    dest=$TEST_CLASSES_DIR
    for r in "${runtime_aars[@]}"; do [ "$r" = "$aar" ] && { dest=$CLASSES_DIR; break; }; done
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.version'
    done
    if has_res "$dir"; then
      "$AAPT2" compile --dir "$dir/res" -o "$dir/res.flata" \
        || { echo "[aar-aapt2] aapt2 compile failed for $aar" >&2; exit 1; }
    fi
    touch "$dir/.done"; unpacked=$((unpacked + 1))
  fi
done
t1=$(date +%s.%N)
echo "[aar-aapt2] ${#all_aars[@]} AARs ($unpacked unpacked + compiled now) in $AAR_DIR; classes in $CLASSES_DIR (test-only: $TEST_CLASSES_DIR)"

# ---- 2. aapt2 compile (app) + link ------------------------------------------------------------
rm -rf "$WORK"; mkdir -p "$WORK/app-r"
args=(link -o "$OUT_APK" --manifest "$MANIFEST" -I "$FRAMEWORK_RES" --auto-add-overlay --no-version-vectors
      --java "$WORK/app-r" --output-text-symbols "$WORK/R.txt" --emit-ids "$WORK/ids.txt")
if [ -n "$APP_R_JAVA" ] && [ -f "$APP_R_JAVA" ]; then
  # pin every id of the committed R.java: "pkg:type/name = 0x7f......" (R field Theme_X = style Theme.X)
  awk -v pkg="$APP_PACKAGE" '
    /static final class/ { t = $5 }
    /static final int / { l = $0; gsub(/[ ;]/, "", l); sub(/^publicstaticfinalint/, "", l); split(l, kv, "=")
                          n = kv[1]; if (t == "style") gsub(/_/, ".", n)
                          print pkg ":" t "/" n " = " kv[2] }' "$APP_R_JAVA" > "$WORK/stable-ids.txt"
  args+=(--stable-ids "$WORK/stable-ids.txt")
fi
[ -n "$APP_ASSETS" ] && [ -d "$APP_ASSETS" ] && args+=(-A "$APP_ASSETS")
libs=()      # "package<TAB>dir" of each library that has R symbols
overlays=()  # compiled AAR res, lowest priority first
for aar in "${runtime_aars[@]}"; do
  [ -n "$aar" ] || continue
  dir=$(aar_dir_of "$aar")
  [ -f "$dir/res.flata" ] && overlays=(-R "$dir/res.flata" "${overlays[@]}")
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then args+=(-A "$dir/assets"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && libs+=("$pkg"$'\t'"$dir")
  fi
done
args+=("${overlays[@]}")
if [ -d "$APP_RES" ] && [ -n "$(ls -A "$APP_RES")" ]; then
  "$AAPT2" compile --dir "$APP_RES" -o "$WORK/app-res.flata"
  args+=(-R "$WORK/app-res.flata")
fi
t2=$(date +%s.%N)
printf '%q ' "$AAPT2" "${args[@]}" > "$WORK/command.txt"
"$AAPT2" "${args[@]}"
t3=$(date +%s.%N)

# ---- 3. R classes ---------------------------------------------------------------------------
# write_r PACKAGE WANTED-R.txt|"" : R.java with the symbols named in WANTED (all if empty),
# valued from this build's $WORK/R.txt
write_r() {
  local out="$R_DIR/${1//.//}/R.java"; mkdir -p "$(dirname "$out")"
  awk -v pkg="$1" -v all="${2:+no}" '
    FNR == 1 { file++ }
    file == 1 && all == "no" { want[$2 " " $3] = 1; next }
    file == (all == "no" ? 2 : 1) {
      key = $2 " " $3
      if (all == "no" && !(key in want)) next
      if (!($2 in body)) order[++n] = $2
      if ($1 == "int[]") { v = $0; sub(/^[^{]*\{/, "{", v); sub(/\}[^}]*$/, "}", v)
                           body[$2] = body[$2] "    public static final int[] " $3 " = " v ";\n" }
      else                 body[$2] = body[$2] "    public static final int " $3 " = " $4 ";\n"
    }
    END {
      print "package " pkg ";\n\n/** Generated by build/aar-aapt2.sh from aapt2 R.txt. */\npublic final class R {"
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}"
    }' ${2:+"$2"} "$WORK/R.txt" > "$out"
}
rm -rf "$R_DIR"; mkdir -p "$R_DIR"
for entry in "${libs[@]}"; do
  pkg=${entry%%$'\t'*}; dir=${entry#*$'\t'}
  [ "$pkg" = "$APP_PACKAGE" ] || write_r "$pkg" "$dir/R.txt"
done
if [ -n "$APP_R_JAVA" ] && [ -f "$APP_R_JAVA" ]; then
  # the committed R.java is the app's R class: each id it holds must be the one aapt2 gave
  bad=$(awk 'FNR == 1 { file++ }
             file == 1 && /static final class/ { t = $5 }
             file == 1 && /static final int / { l = $0; gsub(/[ ;]/, "", l); split(l, kv, "=")
                                                sub(/^publicstaticfinalint/, "", kv[1]); want[t " " kv[1]] = kv[2] }
             file == 2 && $1 == "int" { got[$2 " " $3] = $4 }
             END { for (k in want) if (tolower(want[k]) != tolower(got[k])) print k ": R.java " want[k] ", aapt2 " got[k] }' \
        "$APP_R_JAVA" "$WORK/R.txt")
  if [ -n "$bad" ]; then
    echo "[aar-aapt2] $APP_R_JAVA disagrees with aapt2 (a resource is missing or --stable-ids could not apply):" >&2
    echo "$bad" | sort | head -30 >&2; exit 1
  fi
  echo "[aar-aapt2] committed R.java: all $(grep -c 'static final int ' "$APP_R_JAVA") ids match aapt2"
else
  write_r "$APP_PACKAGE" ""
fi
t4=$(date +%s.%N)
echo "[aar-aapt2] R.java for ${#libs[@]} library packages in $R_DIR; resources in $OUT_APK"
awk -v a="$t0" -v b="$t1" -v c="$t2" -v d="$t3" -v e="$t4" 'BEGIN { printf "[aar-aapt2] seconds: unpack+compile AARs %.2f, compile app %.2f, link %.2f, R classes+check %.2f\n", b-a, c-b, d-c, e-d }'
