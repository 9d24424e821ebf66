#!/usr/bin/env bash
# Installs what a clean machine lacks (Debian's aapt and the Android framework resources it links
# against) and creates the app's data folder, where ContentDao keeps its database as on a device.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
mkdir -p /data/data/jzfd.asskvif.cprzbkz
