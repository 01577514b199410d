#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar-files: its classes (and libs/) go into target/classes.
# Then compiles src/main/res, the manifest and every AAR's res/ with Debian's aapt (aapt 1) into R sources
# (target/generated-sources/r) and a resource apk (target/resources.ap_) that Robolectric reads.
# aapt 1 needs three rewrites of AAR resources: <id name=".."/> becomes <item type="id" ../>, an
# android: attr inside declare-styleable loses its format=, and "@id/ in AAR layouts becomes "@+id/.
set -euo pipefail
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
fixed="$target/aar-res"
rm -rf "$fixed" "$target/aars" "$target/generated-sources/r"
mkdir -p "$fixed" "$target/aars" "$target/classes" "$target/generated-sources/r"
for file in "$target"/aar-files/*.aar; do
  dir="$target/aars/$(basename "$file" .aar)"
  unzip -q -o "$file" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.version' -d "$target/classes" || [ $? -eq 11 ]; }
  done
done
chmod -R u+rwX "$target/classes" "$target/aars"
packages="com.dorvitra.hidemedia:res:androidx.fragment"
args=()
for aar in "$target"/aars/*/; do
  name="$(basename "$aar")"
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg="$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  packages="$packages:$pkg"
  [ -d "$aar/res" ] || continue
  cp -r "$aar/res" "$fixed/$name"
  find "$fixed/$name" -path '*/values*/*.xml' -exec perl -pi -e \
    's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
     s#<attr format="[^"]*" (name="android:)#<attr $1#g; s#(<attr name="android:[^"]*") format="[^"]*"#$1#g' {} +
  find "$fixed/$name" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  args+=(-S "$fixed/$name")
done
[ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${args[@]}" \
  --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"
