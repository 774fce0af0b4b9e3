#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies put in TARGET/aar-files: classes.jar and libs/*.jar into TARGET/classes
# (so this module's jar holds every AAR class), res, R.txt and the manifest into TARGET/aar/<name>/, then rewrites
# the res copies for Debian's aapt (prep-res.py); the pre-AndroidX libraries' classes are jetified (jetify.py).  Usage: unpack-aars.sh TARGET AAPT FRAMEWORK_APK
set -euo pipefail
target=$1 aapt=$2 framework=$3
here=$(cd "$(dirname "$0")" && pwd)
stamp=$target/aar/.done
if [ -f "$stamp" ] && [ -z "$(find "$target/aar-files" -newer "$stamp" -name '*.aar')" ]; then exit 0; fi
rm -rf "$target/aar" && mkdir -p "$target/aar" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # 11: one of the excluded names is not in this jar
    unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/*.EC' \
      'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' >/dev/null || [ $? -eq 11 ]
  done
  rm -rf "$dir/libs" "$dir/classes.jar"
done
python3 "$here/jetify.py" "$target/classes"
"$aapt" dump resources "$framework" | grep -oE 'spec resource 0x01[0-9a-f]{6} android:[a-z]+/[A-Za-z0-9_.]+' \
  | awk '{print $4}' | sed 's/^android://' | sort -u > "$target/framework-names.txt"
python3 "$here/prep-res.py" "$target/framework-names.txt" "$target/prep-compat" "$target"/aar/*/res
touch "$stamp"
