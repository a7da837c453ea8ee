#!/bin/sh
# The start: boots the app under Robolectric (stubs/host/jsruntime/Launcher.java) and runs the steps
# given as arguments, one per argument; screenshots go to target/launcher/.
#   tools/start.sh 'DataPickerManager.show {"title":"Pick","data":[["a","b","c"]]}' 'tap OK'
cd "$(dirname "$0")/.."
steps=""
for step in "$@"; do
  steps="$steps$step
"
done
tools/bootstrap.sh && exec mvn -B -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="$steps"
