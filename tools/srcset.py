#!/usr/bin/env python3
"""Mirror the source folders (src/main/java, stubs/ but stubs/host, npm packages' Android sources) into target/src as symlinks, leaving out the files the pom excludes.

  srcset.py PROJECT_DIR "EXCLUDES"

EXCLUDES: whitespace-separated glob patterns relative to the project (e.g. src/main/java/com/a/B.kt,
src/main/java/com/a/**). Kotlin's Maven plugin has no excludes, so both compilers read target/src.
"""
import fnmatch, glob, os, shutil, sys

proj = os.path.abspath(sys.argv[1])
patterns = sys.argv[2].split() if len(sys.argv) > 2 else []
out = os.path.join(proj, "target", "src")
listing = os.path.join(proj, "target", "srcset.txt")
before = open(listing).read() if os.path.isfile(listing) else None
shutil.rmtree(out, ignore_errors=True)
kept = left = 0
roots = ["src/main/java", "stubs"] + sorted(os.path.relpath(p, proj) for p in glob.glob(os.path.join(proj, ".aardeps/npm/*/android/src/main/java")))
for root in roots:
    for d, dirs, files in os.walk(os.path.join(proj, root)):
        if root == "stubs" and d == os.path.join(proj, "stubs"):
            dirs[:] = [x for x in dirs if x != "host"]  # stubs/host: the JS side and the launcher, test scope
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), proj)
            if not f.endswith((".java", ".kt")):
                continue
            if any(fnmatch.fnmatch(rel, p) for p in patterns):
                left += 1
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.join(proj, rel), dst)
            kept += 1
files = []
for root in [out] + [os.path.join(proj, t) for t in ("src/test/java", "stubs/host")]:
    for d, _, names in os.walk(root):
        files += [os.path.relpath(os.path.join(d, n), proj) for n in names]
after = "\n".join(sorted(files))
open(listing, "w").write(after)
if before is not None and before != after:
    # compilers leave the classes of a file that left the build: start the outputs afresh
    for stale in ("classes", "test-classes", "kotlin-ic"):
        shutil.rmtree(os.path.join(proj, "target", stale), ignore_errors=True)
print(f"  sources: {kept} in the build, {left} left out (pom property build.excludes)", file=sys.stderr)
