#!/usr/bin/env bash
# Installs what the build needs beside Maven and a JDK 17: Debian's aapt2 (package aapt) and the
# framework resources it links against (android-framework-res), and python3 for build/android.py.
set -euo pipefail
need=()
command -v aapt2 >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v python3 >/dev/null || need+=(python3)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}"
fi
