#!/usr/bin/env bash
# Run by Maven (generate-sources) in the project dir. It stages the sources that join the build
# (src/main/java less excluded-sources.txt) into target/stage-java; then, after dependency:copy-dependencies has put the
# AARs into target/aar (main) and target/test-aar (test only). It
#  1. unpacks each AAR into target/aars/<name>/ and rewrites aapt2-only syntax in its res/
#  2. unzips its classes.jar (and libs/*.jar) into target/classes or target/test-classes, which
#     Maven puts on the compile / test classpath
#  3. compiles src/main/res + every AAR's res/ with aapt 1 into target/resources.ap_ (for Robolectric),
#     writes the app's R.java, and one R.java per library package with just the symbols of its R.txt
set -euo pipefail
cd "$(dirname "$0")"
args=() ; declare -A rtxt=()
unpack() { # $1: folder of .aar files, $2: folder their classes go to
  local aar d j
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=target/aars/$(basename "$aar" .aar)
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
      if [ -d "$d/res" ]; then # aapt 1 rejects <id name=..>, format= on android: attrs, forward @id/ refs
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E -e 's#<id name=#<item type="id" name=#g' \
          -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
          -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
        find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
      fi
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
      done
    fi
    [ "$2" = target/classes ] || continue
    if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then rtxt[$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")]+=" $d/R.txt"; fi
  done
}
mkdir -p target/classes target/test-classes
# the sources that compile: src/main/java less the files named in excluded-sources.txt
rm -rf target/stage-java; cp -r src/main/java target/stage-java
while read -r f; do [ -z "$f" ] || rm -f "target/stage-java/$f"; done < excluded-sources.txt
rm -rf target/generated-sources/r; mkdir -p target/generated-sources/r
unpack target/aar target/classes
unpack target/test-aar target/test-classes
if [ -d src/main/assets ]; then args+=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -J target/generated-sources/r --output-text-symbols target -F target/resources.ap_
for pkg in "${!rtxt[@]}"; do # library R: the app's final ids for the names in the library's R.txt
  mkdir -p "target/generated-sources/r/${pkg//.//}"
  awk -v pkg="$pkg" 'NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    (($2 " " $3) in val) && !seen[$2 " " $3]++ {
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[$2 " " $3] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (c in body) print "  public static final class " c " {\n" body[c] "  }"
          print "}" }' target/R.txt ${rtxt[$pkg]} > "target/generated-sources/r/${pkg//.//}/R.java"
done
