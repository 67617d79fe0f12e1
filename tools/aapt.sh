#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): explodes each AAR of the class paths once,
# unzips its classes into target/classes (test-only AARs into target/test-classes), rewrites the three
# aapt2-only constructs aapt v1 can't read, then runs aapt v1 for the R classes and the resource table
# that Robolectric loads. Usage: tools/aapt.sh <target dir>
set -euo pipefail
T=$1
BASE=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/res-build/assets"
runtime=$(tr ':' '\n' < "$T/aars-runtime.txt" | grep -v '^$' || true)
tests=$(tr ':' '\n' < "$T/aars-test.txt" | grep -v '^$' | grep -vxF "$runtime" || true)

explode() { # aar, classes dir
  local aar=$1 out=$2 dir
  dir="$T/aars/$(basename "$aar" .aar)"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e '/<declare-styleable/,/<\/declare-styleable>/ s#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
  echo "$dir"
}

resdirs=() packages=(com.fenleza.teleHealth)
for aar in $runtime; do
  dir=$(explode "$aar" "$T/classes")
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -f "$BASE/src/main/java/${pkg//.//}/R.java" ] || packages+=("$pkg")
  fi
done
for aar in $tests; do explode "$aar" "$T/test-classes" > /dev/null; done

cp "$BASE/src/main/AndroidManifest.xml" "$T/res-build/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -S "$BASE/src/main/res" "${resdirs[@]}" -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$T/res-build/resources.ap_"
