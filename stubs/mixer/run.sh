#!/bin/sh
# Starts the mixer stand-in (Mixer_Stand_In.java): run.sh [bind_addr] [port] [app_addr] [-upgrade host:port] [-dump_on_sync]
# It waits until the app has bound its UDP port, so it may be started first. Commands on stdin (or: run.sh ... < file).
dir=$(dirname "$0")
out=${TMPDIR:-/tmp}/mixer_stand_in
mkdir -p "$out" && javac -nowarn -d "$out" "$dir/Mixer_Stand_In.java" && exec java -cp "$out" mixer.Mixer_Stand_In "$@"
