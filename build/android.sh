#!/usr/bin/env bash
# Unpacks the library AARs that Maven copied to target/aar/{main,test}, puts their classes on the
# class paths (target/classes, or target/test-classes for test-only AARs), and makes R.java and
# target/resources.ap_ with Debian's aapt from the app's res/ and the AARs' res/.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/classes" "$t/test-classes" "$t/aar/x" "$t/generated-sources/r"
unpack() { # $1 aar file, $2 class output
  local d="$t/aar/x/$(basename "$1" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && (cd "$d" && jar xf "$OLDPWD/$1")
  fi
  local j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$OLDPWD/$j")
  done
  rm -rf "$2/META-INF"
  return 0
}
res=() pkgs=()
for a in "$t"/aar/main/*.aar; do
  unpack "$a" "$t/classes"
  d="$t/aar/x/$(basename "$a" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for a in "$t"/aar/test/*.aar; do
  [ -f "$t/aar/main/$(basename "$a")" ] || unpack "$a" "$t/test-classes"
done
# aapt 1 refuses asset names that are not ASCII: those are added to the apk afterwards.
rm -rf "$t/assets" && mkdir -p "$t/assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$t/assets/"
LC_ALL=C find "$t/assets" -type f -name '*[! -~]*' -delete
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_" -A "$t/assets"
(cd src/main && LC_ALL=C find assets -type f -name '*[! -~]*' -print0 | xargs -0 -r aapt add "$OLDPWD/$t/resources.ap_" >/dev/null)
