#!/bin/sh
# Run before mvn: turns deps.lock into .aardeps/ (a file repository of jars + unpacked AAR res) and
# fetches the npm packages whose Android sources the build compiles.
# Re-run it whenever deps.lock changes; `tools/aardeps.py lock deps.txt deps.lock` regenerates the lock.
set -e
cd "$(dirname "$0")/.."
if [ ! -f .aardeps/aars.json ] || [ deps.lock -nt .aardeps/aars.json ]; then
  rm -rf .aardeps
  python3 tools/aardeps.py install deps.lock .aardeps
fi
# Maven keeps a copy of the lock's aggregator POMs (local.aar:*:1) in the local repository; drop it so
# that this checkout's .aardeps/repo is the one read
rm -rf "$HOME/.m2/repository/local/aar"
# npm packages that ship Android sources and no AAR: name@version
for pkg in react-native-orientation-locker@1.7.0; do
  dir=.aardeps/npm/${pkg%@*}
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && npm pack --silent "$pkg" >/dev/null && tar xzf ./*.tgz --strip-components=1 package/android/src/main/java && rm ./*.tgz)
  fi
done
