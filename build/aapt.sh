#!/usr/bin/env bash
# usage: aapt.sh <basedir> <builddir> <framework.apk|android-all.jar>
# Links the app's res plus every AAR's res (from target/aar/aars.tsv) with aapt v1 into <builddir>/resources.ap_,
# writes the app's R.java and, from each AAR's R.txt, an R.java for each library package with the linked ids.
set -euo pipefail
B=$1; T=$2; FW=$3
GEN=$T/generated-sources/r; rm -rf "$GEN"; mkdir -p "$GEN" "$T/r-txt"
args=()
while IFS=$'\t' read -r id pkg res; do
  [ -n "$res" ] && args+=(-S "$res")
done < "$T/aar/aars.tsv"
res_dirs=(); for d in "${args[@]}"; do [ "$d" = -S ] || res_dirs+=("$d"); done
if [ ! -f "$T/aar/.res-fixed" ]; then
  # aapt v1 predates the <id name=".."/> short form written by newer AGP: rewrite it in the unpacked copies
  for d in "${res_dirs[@]}"; do
    find "$d" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g'
  done
  python3 "$B/build/aarfix.py" "${res_dirs[@]}"
  touch "$T/aar/.res-fixed"
fi
# aapt v1 knows no `navigation` resource type: the graphs link as `xml` resources from a staged copy of res/,
# and gen_r.py gives the app's R a `navigation` class with their ids (NavInflater reads any XML resource)
STAGE=$T/res-app; rm -rf "$STAGE"; cp -r "$B/src/main/res" "$STAGE"
if [ -d "$STAGE/navigation" ]; then
  mkdir -p "$STAGE/xml"; mv "$STAGE"/navigation/*.xml "$STAGE/xml/"; rmdir "$STAGE/navigation"
fi
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$STAGE" "${args[@]}" \
  ${assets[@]+"${assets[@]}"} \
  -I "$FW" -J "$GEN" --extra-packages es.zenritec.core --output-text-symbols "$T/r-txt" \
  --min-sdk-version 24 --target-sdk-version 34 \
  -F "$T/resources.ap_"
python3 "$B/build/gen_r.py" "$T" com.clima.weatherapp
# Robolectric reads this from the test class path
CFG=$T/test-classes/com/android/tools; mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOT
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=com.clima.weatherapp
EOT
