#!/usr/bin/env bash
# usage: prep.sh <basedir> <builddir>
# The source set: a hard-linked copy of src/main/java less every path named in build/excluded.txt
# (paths relative to src/main/java; '#' starts a comment line).
set -euo pipefail
B=$1; T=$2
rm -rf "$T/src-in" "$T/classes" "$T/generated-sources/kapt" "$T/kaptStubs"; mkdir -p "$T/src-in"
cp -al "$B/src/main/java/." "$T/src-in/"
{ grep -v '^\s*\(#\|$\)' "$B/build/excluded.txt" || true; } | (cd "$T/src-in" && xargs -d '\n' -r rm -f)
echo "prep: $(find "$T/src-in" -name '*.kt' | wc -l) .kt and $(find "$T/src-in" -name '*.java' | wc -l) .java files in the build"
