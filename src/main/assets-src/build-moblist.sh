#!/bin/bash
# Builds src/main/assets/moblist.db from the readable source moblist.sql (run from the project root,
# before the resources are packed). Needs sqlite3.
set -euo pipefail
mkdir -p src/main/assets
rm -f src/main/assets/moblist.db
sqlite3 -bail src/main/assets/moblist.db < src/main/assets-src/moblist.sql
