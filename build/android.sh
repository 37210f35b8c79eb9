#!/usr/bin/env bash
# Android side of the build: unpacks the AARs Maven copied to target/aars (classes into target/classes,
# resources for aapt), links the app's resources with aapt (R.java and target/resources.ap_), writes the
# config Robolectric reads, and builds the stand-ins of the device SDK's native libraries.
set -euo pipefail
base=$1; t=$2
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/native"
res=(); pkgs=com.evlevio.smarthome.viewer
for aar in "$t"/aars/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ] || [ "$base/build/Jetify.java" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*'
    # a library built on the old support library gets the androidx names
    if [ -f "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" | grep -ac 'android/support/v')" != 0 ]; then
      java -cp "$t/tools/asm.jar:$t/tools/asm-commons.jar:$t/tools/asm-tree.jar" "$base/build/Jetify.java" "$d/classes.jar" "$t/classes"
    fi
    # aapt v1 does not know the <id name="x"/> tag of newer AARs
    [ -d "$d/res" ] && find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [ "${d##*/}" != material ]; then
    res+=(-S "$d/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.hk.garbelix
P
for lib in x264 avcodec avdevice avfilter avformat avutil swresample swscale thirdparty business; do
  [ -f "$t/native/lib$lib.so" ] || gcc -shared -fPIC -o "$t/native/lib$lib.so" "$base/stubs/native/empty.c"
done
