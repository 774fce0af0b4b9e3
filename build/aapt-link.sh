#!/usr/bin/env bash
# The resource link: the app's res (a rewritten copy, prep-res.py) and every AAR's res in one table through Debian's
# aapt, with R for the app and the SDK packages, R for each library package (library-r.py), the resource APK and the
# test_config.properties through which Robolectric finds them.
# Usage: aapt-link.sh ROOT LIBS_TARGET AAPT FRAMEWORK_APK PACKAGE TARGET
set -euo pipefail
root=$1 libs=$2 aapt=$3 framework=$4 package=$5 target=$6
here=$(cd "$(dirname "$0")" && pwd)
sdk_packages=co.braviria.sdk:com.ixvano.android.dpointsdk:jp.co.valvilio.pointpartner.partnersdk:com.norvenor.common:com.dorreria.orderandpay
rm -rf "$target/app-res" "$target/app-compat" "$target/generated-sources/r"
mkdir -p "$target/app-res" "$target/generated-sources/r" "$target/r-txt"
[ -d "$root/src/main/res" ] && cp -r "$root/src/main/res/." "$target/app-res/"
python3 "$here/prep-res.py" "$libs/framework-names.txt" "$target/app-compat" "$target/app-res"
lib_res=()
for res in "$libs"/aar/*/res; do
  case $res in */aar/com.android.support.*) continue;; esac  # the old support libraries: androidx holds their res
  [ -d "$res" ] && lib_res+=(-S "$res")
done
"$aapt" package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
  -S "$target/app-res" -S "$target/app-compat" -S "$libs/prep-compat" "${lib_res[@]}" \
  -I "$framework" --extra-packages "$sdk_packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --output-text-symbols "$target/r-txt"
python3 "$here/library-r.py" "$target/r-txt/R.txt" "$libs/aar" "$target/generated-sources/r" "$package:$sdk_packages"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$package
PROPS
