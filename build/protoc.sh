#!/usr/bin/env bash
# Generates the protobuf-lite messages of src/main/proto (the order backend's schemas) with protoc from Maven; the
# well-known types they import (timestamp, duration, wrappers) come from the protobuf-javalite jar.
# Usage: protoc.sh PROTOC_EXE PROTOBUF_JAR PROTO_DIR OUT_DIR
set -euo pipefail
protoc=$1 jar=$2 protos=$3 out=$4
rm -rf "$out" "$out-include" && mkdir -p "$out" "$out-include"
compgen -G "$protos/*.proto" > /dev/null || exit 0
unzip -qo "$jar" 'google/protobuf/*.proto' -d "$out-include"
chmod +x "$protoc"
"$protoc" --java_out=lite:"$out" -I "$protos" -I "$out-include" "$protos"/*.proto
