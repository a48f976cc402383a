#!/usr/bin/env bash
# Android resources for the Maven build: unpacks each AAR that Maven copied into target/aar
# (its classes into target/classes, its res compiled by aapt2), then links them with the app's
# own res into R.java for the app and every library, and the resource package Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/res-zips" "$t/generated-sources/r" "$t/aar-unpacked"
packages=(com.application.zomato)
links=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar-unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$t/classes" -x 'META-INF/*'
    # Resources for API 31 and later name framework resources that the API 29 framework-res lacks.
    find "$dir/res" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[1-9]|[4-9][0-9])' -exec rm -rf {} + 2>/dev/null || true
    # The same for the lStar attribute of colour lists: a library attribute of that name stands in for it.
    [ -f "$dir/res/values/values.xml" ] && sed -i 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' "$dir/res/values/values.xml"
  fi
  # Kotlin finds a library's top-level functions (e.g. LiveData.map) through its .kotlin_module.
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.kotlin-modules" ]; then
    unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$t/classes" >/dev/null 2>&1 || true
    touch "$dir/.kotlin-modules"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$t/res-zips/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$t/res-zips/$name.zip"
    links+=(-R "$t/res-zips/$name.zip")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
# Packages of the project's own code that say R. without an import use their own package's R.
packages+=($(cat build/r-packages.txt 2>/dev/null || true))
rm -rf "$t/res-zips/app.zip" "$t/generated-sources/r"
aapt2 compile --dir src/main/res -o "$t/res-zips/app.zip"
# The app's assets (src/main/assets) go into the resource package too.
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -o "$t/resources.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml \
  --java "$t/generated-sources/r" --auto-add-overlay "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "${links[@]}" -R "$t/res-zips/app.zip"
