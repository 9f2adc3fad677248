#!/usr/bin/env bash
# What Maven can't do for an Android app (run by the build, from the project's root):
# unpacks the classes of the aars in target/aar onto the class path, links the app's
# resources with the libraries' by aapt2, compiles the libraries' R classes, and
# tells Robolectric where the resource apk and the manifest are.
set -eu
out=target/android
rm -rf $out && mkdir -p $out/gen target/classes target/test-classes/com/android/tools
packages=() overlays=()
for aar in target/aar/*.aar; do
  lib=$out/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$lib"
  [ ! -f "$lib/classes.jar" ] || unzip -qo "$lib/classes.jar" -d target/classes
  if [ -d "$lib/res" ]; then
    aapt2 compile --dir "$lib/res" -o "$lib.zip"
    overlays+=(-R "$lib.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml")")
  fi
done
aapt2 compile --dir src/main/res -o $out/app.zip
aapt2 link -o $out/resources.apk -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --stable-ids src/main/stable-ids.txt \
  --auto-add-overlay "${overlays[@]}" -R $out/app.zip \
  --java $out/gen --extra-packages "$(IFS=:; echo "${packages[*]}")"
# the app's own R, with these same numbers, is src/main/java/ir/obtevo/app/R.java
rm $out/gen/ir/obtevo/app/R.java
javac -nowarn -d target/classes $(find $out/gen -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$out/resources.apk" \
  "$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
