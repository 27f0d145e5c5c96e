#!/usr/bin/env bash
# The compile set: src/main/java less the first-commit files that don't compile yet.
#   compile-set.sh BASEDIR OUT [LEFT_OUT]
# LEFT_OUT (default tools/left-out.txt) holds one path (relative to src/main/java) per line, then a tab and the reason;
# the README's "Left out for now" is that list.
set -euo pipefail
basedir=${1:?basedir}
out=${2:?out dir}
left_out=${3:-$basedir/tools/left-out.txt}
rm -rf "$out"
mkdir -p "$out"
cp -r "$basedir/src/main/java/." "$out/"
if [ -f "$left_out" ]; then
  while IFS=$'\t' read -r path _; do
    [ -n "$path" ] && rm -f "$out/$path"
  done < "$left_out"
fi
echo "compile-set.sh: $(find "$out" -name '*.java' -o -name '*.kt' | wc -l) source files in $out"
