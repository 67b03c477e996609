#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class path,
# builds the resource table and every R class with Debian's aapt, stages the sources that compile
# (src/main/java less build/excluded-sources.txt, plus stubs/android/java) and writes what
# Robolectric and the stand-in server need. Usage: prepare.sh <project dir> <build dir>
set -euo pipefail
base=$1
out=$2
aars=$out/aars
framework=/usr/share/android-framework-res/framework-res.apk

# 0. Unpack each AAR that Maven copied out (once)
mkdir -p "$aars"
for file in "$out"/aar-files/*.aar; do
  dir=$aars/$(basename "$file" .aar)
  [ -d "$dir" ] || { mkdir -p "$dir" && (cd "$dir" && jar xf "$file"); }
done

# 1. AAR classes (and jars they carry) into target/classes, once per AAR
mkdir -p "$out/classes" "$out/aar-stamps"
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  stamp=$out/aar-stamps/$name
  [ -e "$stamp" ] && continue
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && (cd "$out/classes" && jar xf "$jar")
  done
  touch "$stamp"
done
rm -rf "$out/classes/META-INF/"*.SF "$out/classes/META-INF/"*.RSA "$out/classes/META-INF/"*.DSA

# 2. The AARs' resources, rewritten where aapt 1 rejects aapt2 forms, then one aapt call
res_args=()
packages=()
rm -rf "$out/aar-res"
mkdir -p "$out/aar-res"
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$out/aar-res/$name"
    values=$out/aar-res/$name/values/values.xml
    if [ -f "$values" ]; then
      sed -i -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
             -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$values"
    fi
    find "$out/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res_args+=(-S "$out/aar-res/$name")
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
gen=$out/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.zennoto.rentalcars' | paste -sd: -)
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -J "$gen" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  "${asset_args[@]}" -I "$framework" -F "$out/resources.ap_" 2>&1 | { grep -v "^nothing matches overlay file" || true; }

# BuildConfig, which the Android build generates; this build is the app's release build
mkdir -p "$gen/com/zennoto/rentalcars"
printf 'package com.zennoto.rentalcars;\n\npublic final class BuildConfig {\n    public static final boolean DEBUG = false;\n}\n' \
  > "$gen/com/zennoto/rentalcars/BuildConfig.java"

# 3. Sources that compile: everything but the left-out list, plus the stand-ins for libraries no registry serves
staged=$out/staged/main
rm -rf "$staged"
mkdir -p "$staged"
cp -rp "$base/src/main/java/." "$staged/"
[ -d "$base/stubs/android/java" ] && cp -rp "$base/stubs/android/java/." "$staged/"
while read -r path; do
  case $path in ''|'#'*) ;; *) rm -f "$staged/$path" ;; esac
done < "$base/build/excluded-sources.txt"
# Room's processor (kapt) reads only the database, its DAO and its entity
room=$out/staged/room
rm -rf "$room"
for f in com/zennoto/rentalcars/room_db/db/AppDataBase.kt g4/LocationDao.kt com/zennoto/rentalcars/dataprovider/LocationListModel.kt; do
  mkdir -p "$room/$(dirname "$f")" && cp -p "$staged/$f" "$room/$f"
done

# 4. Robolectric reads the app's own resource table and manifest
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.zennoto.rentalcars
android_merged_assets=$base/src/main/assets
EOF

# 5. The stand-in server answers at the fixed host names the app names: a hosts file and a trust store for them
# Each checkout gets its own loopback address (127.0.0.2-251), so checkouts testing at once don't share a server.
hosts="api.travelsearch.example www.kayak.com api.ipify.org ip-api.com"
address=127.0.0.$(( $(printf '%s' "$base" | cksum | cut -d' ' -f1) % 250 + 2 ))
printf '%s %s\n' "$address" "$hosts" > "$out/stub-hosts"
if [ ! -f "$out/stub-keystore.jks" ]; then
  san=$(printf 'dns:%s,' $hosts)
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub \
    -ext "SAN=${san%,}" -keystore "$out/stub-keystore.jks" -storepass changeit -keypass changeit >/dev/null 2>&1
fi
