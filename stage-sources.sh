#!/bin/bash
# Run by Maven (generate-sources) in ${project.basedir}: copies src/main/java to target/staged-java,
# leaving out each path listed in left-out.txt (one path a line, relative to src/main/java; '#' starts a reason).
set -euo pipefail
T=target/staged-java
rm -rf "$T"; mkdir -p "$T"
cp -r src/main/java/. "$T"/
if [ -f left-out.txt ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' left-out.txt | { grep -v '^$' || true; } | while read -r f; do rm -rf "$T/$f"; done
fi
