#!/usr/bin/env bash
# Runs in Maven's generate-sources: unpacks the AndroidX aars, puts their classes in
# target/classes, builds the resources with aapt2 and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/res-zip $T/generated-sources/r
mkdir -p $T/aar $T/res-zip $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
links=() packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o $T/res-zip/$name.zip
    links+=(-R $T/res-zip/$name.zip)
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # androidx.cardview keeps the R class of the first commit, whose ids public.xml pins.
  [ "$pkg" != androidx.cardview ] && packages+=("$pkg")
done
aapt2 compile --dir src/main/res -o $T/res-zip/app.zip
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml -A src/main/assets \
  --auto-add-overlay "${links[@]}" -R $T/res-zip/app.zip \
  --java $T/generated-sources/r --extra-packages "$extra" -o $T/ps5.ap_
top=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$top/$T/ps5.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.brameno.ps5
PROPS
