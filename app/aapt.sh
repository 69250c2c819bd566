#!/usr/bin/env bash
# Resource step: compiles src/main/res with the res/ of every AAR in one `aapt package` call
# (Debian's aapt, against Debian's framework-res.apk), writes R.java for the app's packages and
# every AAR package into target/generated-sources/r, the compiled resources into
# target/resources.ap_, and Robolectric's test_config.properties.
# Usage: aapt.sh <project root> <app target dir> <folder of unpacked AARs>
set -euo pipefail
root=$1
target=$2
aars=$3
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aapt
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work/app" "$work/ids/res/values" "$work/aars" "$target/generated-sources/r"

# aapt v1 always puts attr at type 0x01, where the code's ids have anim: it gets anim at 0x04,
# and retype.py swaps the two afterwards.
cp -r "$root/src/main/res" "$work/app/res"
if [ -f "$work/app/res/values/public.xml" ]; then
  sed -i -E 's/(type="anim"[^>]*id=")0x7f01/\10x7f04/' "$work/app/res/values/public.xml"
fi

# AAR res fixed for aapt v1: no format on android: attrs inside styleables, <id name> as items.
packages="jp.co.cyvalia.commonlibrary:jp.co.cyvalia.viewerlibrary:unnamed"
overlays=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages="$packages:$package"
  [ -d "$dir/res" ] || continue
  cp -r "$dir/res" "$work/aars/$name"
  find "$work/aars/$name" -name '*.xml' -path '*/values*' -exec perl -pi -e \
    's{<attr\b[^>]*>}{my $t = $&; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t}ge; s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g' {} +
  overlays+=(-S "$work/aars/$name")
done

# Every @+id used in a layout is declared in values, so that @id references before the
# defining @+id link and pinned ids are defined.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$work/app/res" "$work/aars" | sort -u | sed -E 's|@\+id/(.*)|  <item type="id" name="\1"/>|'
  echo '</resources>'
} > "$work/ids/res/values/aapt_ids.xml"

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$work/app/res" -S "$work/ids/res" "${overlays[@]}" "${assets[@]}" \
  --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
python3 "$(dirname "$0")/retype.py" "$target/resources.ap_" "$target/generated-sources/r"

mkdir -p "$target/test-config/com/android/tools"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=jp.co.cyvalia.novel_manage
PROPS
