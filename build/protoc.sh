#!/usr/bin/env bash
# Generates the protobuf-lite messages of src/main/proto (the order backend's schemas) with protoc from Maven.
# Usage: protoc.sh PROTOC_EXE PROTO_DIR OUT_DIR
set -euo pipefail
protoc=$1 protos=$2 out=$3
rm -rf "$out" && mkdir -p "$out"
compgen -G "$protos/*.proto" > /dev/null || exit 0
chmod +x "$protoc"
"$protoc" --java_out=lite:"$out" -I "$protos" "$protos"/*.proto
