#!/usr/bin/env bash
# Explode AARs and generate R.java (app + every AAR package) plus a binary resource apk with Debian's aapt.
# usage: android-resources.sh MANIFEST APP_RES_DIR AAR_FILES_DIR AAR_DIR GEN_DIR OUT_APK ASSETS_DIR
#   AAR_FILES_DIR/{main,test}/*.aar  ->  AAR_DIR/{main,test}/<name>/{classes.jar,res/,AndroidManifest.xml,...}
set -euo pipefail
manifest=$1 app_res=$2 aar_files=$3 aar_dir=$4 gen_dir=$5 out_apk=$6 assets=$7
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
jar=${JAVA_HOME:+$JAVA_HOME/bin/}jar
command -v aapt >/dev/null || { echo "aapt not found: run scripts/setup.sh (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: run scripts/setup.sh (apt-get install -y android-framework-res)" >&2; exit 1; }

# 1. explode every AAR into its own folder (res/ must stay per library: every AAR has res/values/values.xml)
rm -rf "$aar_dir"
for kind in main test; do
  [ -d "$aar_files/$kind" ] || continue
  for f in "$aar_files/$kind"/*.aar; do
    [ -e "$f" ] || continue
    d="$aar_dir/$kind/$(basename "$f" .aar)"
    mkdir -p "$d"
    (cd "$d" && "$jar" xf "$f")
  done
done

# 2. aapt: app res first (the first -S wins), then each library's res as an overlay
res_args=(-S "$app_res")
pkgs=()
for d in "$aar_dir"/main/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && res_args+=(-S "${d%/}/res")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$gen_dir"; mkdir -p "$gen_dir" "$(dirname "$out_apk")"
if [ -n "${AAPT_VERBOSE:-}" ]; then set -x; fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$framework" -A "$assets" "${res_args[@]}" \
  --extra-packages "$extra" -J "$gen_dir" -F "$out_apk"
