#!/bin/bash
# Run by exec-maven-plugin in generate-sources, from the project directory.
# $1 = framework-res.apk to link against (Debian package android-framework-res).
# Input: target/aars/{compile,test}/*.aar (copied there by maven-dependency-plugin).
set -euo pipefail
FRAMEWORK=$1
MANIFEST=src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
X=target/aar-unpacked
rm -rf "$X" target/generated-sources/r
mkdir -p "$X" target/classes target/test-classes target/generated-sources/r

# unzip exits 11 when an include/exclude pattern matches nothing: not an error here
unz() { local rc=0; unzip -qo "$@" 2>/dev/null || rc=$?; [ $rc -eq 0 ] || [ $rc -eq 11 ]; }

RES_ARGS=()
PKGS=$APP_PKG
for scope in compile test; do
  out=target/classes; [ $scope = test ] && out=target/test-classes
  for aar in target/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$X/$scope/$(basename "$aar" .aar)
    mkdir -p "$d"                     # unzip -d creates only the last path component
    unz "$aar" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unz "$j" -x 'META-INF/*' -d "$out"; fi
    done
    if [ $scope = compile ]; then
      if [ -d "$d/res" ]; then RES_ARGS+=(-S "$d/res"); fi
      PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
  done
done

ASSETS=(); if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi

# The first -S wins on conflicts (aapt v1 makes each later -S an overlay beneath the earlier ones).
# -m -J: R.java for the app package and, via --extra-packages, for every library package (same ids).
# -F: the linked resources (resources.arsc + compiled XML + binary manifest) that Robolectric loads.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$PKGS" \
  -J target/generated-sources/r \
  --output-text-symbols target \
  -F target/resources.ap_
