#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied, packages the resources with aapt v1,
# compiles the generated R classes, lays out the sources to compile (src/main/java less
# excluded-sources.txt, plus stubs/) and writes Robolectric's test config.
set -euo pipefail
root=$(pwd)
target=$(realpath -m "${1:-target}")
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/gen"

# 1. AARs: classes.jar and libs/*.jar into the class output folders, res kept per AAR
unpack() { # folder-of-aars classes-dir unpack-dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$3/$name"
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/MANIFEST.MF'
      done
      touch "$dir/.done"
    fi
  done
}
unpack "$target/aars" "$target/classes" "$target/aar"
unpack "$target/test-aars" "$target/test-classes" "$target/test-aar"

# 2. aapt v1 can't read some aapt2-only syntax in AAR res: lossless rewrites of the unpacked copies
resdirs=(); packages=()
for dir in "$target"/aar/*/; do
  name=$(basename "$dir")
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] || continue
  if [ ! -f "$dir/.fixed" ]; then
    find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
    for layout in "$dir"/res/layout*/*.xml; do
      [ -f "$layout" ] || continue
      python3 - "$layout" <<'PY'
import re, sys
p = sys.argv[1]; s = open(p).read(); seen = set(); out = []
for m in re.finditer(r'@(\+?)id/(\w+)', s):
    if m.group(1): seen.add(m.group(2))
def fix(m):
    if m.group(1) or m.group(2) in fix.defined: fix.defined.add(m.group(2)); return m.group(0)
    fix.defined.add(m.group(2)); return '@+id/' + m.group(2)
fix.defined = set()
open(p, 'w').write(re.sub(r'@(\+?)id/(\w+)', fix, s))
PY
    done
    touch "$dir/.fixed"
  fi
  case "$name" in material-*) resdirs=("$dir/res" "${resdirs[@]}");; *) resdirs+=("$dir/res");;  esac
done

# R packages the code imports that have no R.java of their own in src/main/java
own=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
for pkg in $(grep -rhoE '^import [a-z][A-Za-z0-9_.]*\.R;?$' src/main/java stubs 2>/dev/null | sed 's/^import //; s/\.R;*$//' | sort -u); do
  [ "$pkg" = "$own" ] && continue
  [ -f "src/main/java/${pkg//.//}/R.java" ] && continue
  packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$own" | paste -sd: -)

args=(package -f -m --auto-add-overlay --no-crunch --no-version-vectors -M src/main/AndroidManifest.xml -I "$fw" -S src/main/res)
for r in "${resdirs[@]}"; do args+=(-S "$r"); done
[ -d src/main/assets ] && args+=(-A src/main/assets)
python3 tools/pin-ids.py
rm -rf "$target/gen/r"; mkdir -p "$target/gen/r"
aapt "${args[@]}" -J "$target/gen/r" --extra-packages "$extra" -F "$target/app.ap_"
find "$target/gen/r" -name R.java > "$target/gen/r-files.txt"
javac -nowarn -encoding UTF-8 -d "$target/classes" @"$target/gen/r-files.txt"

# 3. sources to compile: src/main/java less excluded-sources.txt, plus stubs/
src="$target/build-src/main"
rm -rf "$src"; mkdir -p "$src"
cp -r src/main/java/. "$src/"
[ -d stubs ] && cp -r stubs/. "$src/"
if [ -f excluded-sources.txt ]; then
  sed 's/#.*//; s/[[:space:]]*$//' excluded-sources.txt | { grep -v '^$' || true; } | sed 's#^src/main/java/##' \
    | while read -r f; do rm -f "$src/$f"; done
fi

# 4. Robolectric reads the manifest and the resource apk from this file
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=$own
PROPS
