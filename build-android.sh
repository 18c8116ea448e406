#!/usr/bin/env bash
# Android build steps Maven has no plugin for: unpack the AARs that Maven copied to target/aars,
# put their classes on the class path, make Debian's aapt v1 accept their resources, run one aapt
# over the app's and the libraries' res/ to make every R.java with one set of ids, and write the
# config that tells Robolectric where the manifest and the resource apk are.
# Usage (run by Maven in generate-sources): build-android.sh TARGET_DIR AAPT FRAMEWORK_RES_APK
set -euo pipefail
target=$1 aapt=$2 framework=$3
base=$(cd "$(dirname "$0")" && pwd)
aars=$target/aars
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_dirs=() packages=(com.beltabex com.bridera.epmoney.epmoneylib)
for aar in "$aars"/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/unpacked/$name
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  # Classes of test-only AARs (e.g. androidx.test:monitor) go on the test class path only.
  out=$target/test-classes
  [ -f "$aars/main/$name.aar" ] && out=$target/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  [ -f "$aars/main/$name.aar" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 rejects three things in these AARs; rewrite them:
    # <id name=".."/> tags (lifecycle, savedstate) become <item type="id" .../>;
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    # android: attrs inside declare-styleable may not set a format again (constraintlayout);
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#(<attr name="android:[A-Za-z_]+") format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:[A-Za-z_]+")#<attr \1#g' {} +
    # @id/ forward references in layouts (material's time picker) become @+id/.
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    res_dirs+=(-S "$dir/res")
  fi
  pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# The support 28.0.0 AARs and androidx define some attrs again with another format or enum:
# keep the first definition, and let the later ones only name the attr.
python3 - "${res_dirs[@]}" <<'PY'
import re, sys, glob
seen = set()
attr = re.compile(r'<attr\b([^>]*?)(/>|>(.*?)</attr>)', re.S)
block = re.compile(r'<declare-styleable\b.*?</declare-styleable>|<attr\b[^>]*?(?:/>|>.*?</attr>)', re.S)
def dedupe(text, top):
    def keep_first(m):
        name = re.search(r'name="([^"]+)"', m.group(1)).group(1)
        defines = 'format=' in m.group(1) or (m.group(3) or '').strip()
        if not defines or name.startswith('android:'):
            return m.group(0)
        if name in seen:
            return '' if top else '<attr name="%s"/>' % name
        seen.add(name)
        return m.group(0)
    return attr.sub(keep_first, text)
for d in sys.argv[2::2]:
    for f in sorted(glob.glob(d + '/values*/*.xml')):
        text = open(f, encoding='utf-8').read()
        new = block.sub(lambda m: dedupe(m.group(0), not m.group(0).startswith('<declare')), text)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)
PY

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
"$aapt" package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_dirs[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" \
  --extra-packages "$extra"

mkdir -p "$target/assets"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.finance.payrs
EOF
