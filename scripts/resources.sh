#!/usr/bin/env bash
# Unpacks the AndroidX aars that Maven resolved, puts their classes where javac and surefire
# see them, and makes R for the app and every library with Debian's aapt (see ../shared/BUILD.md).
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
mkdir -p "$aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_args=()
packages=()
unpack() { # $1 list file, $2 folder that receives the classes
    [ -f "$1" ] || return 0
    local list
    list=$(cat "$1")
    IFS=':' read -ra files <<< "$list"
    for aar in "${files[@]}"; do
        [ -n "$aar" ] || continue
        local dir=$aars/$(basename "$aar" .aar)
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -qo "$aar" -d "$dir"
            # aapt v1 rejects <id name="x"/> in values files
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} + 2>/dev/null || true
        fi
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
        done
        if [ "$2" = "$target/classes" ] && [ -d "$dir/res" ]; then
            res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
}
unpack "$target/aars-main.txt" "$target/classes"
unpack "$target/aars-test.txt" "$target/test-classes"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
    -A "$root/src/main/assets" -I "$framework" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
