#!/usr/bin/env python3
"""Links the sources that the build compiles into TARGET/sources: every .java/.kt file of src/main/java that
excluded-sources.txt does not list (one path a line, relative to src/main/java), and every file of stubs/.
Kotlin's Maven plugin has no excludes, so both compilers read this folder.  Usage: gather-sources.py ROOT TARGET"""
import os, shutil, sys

root, target = sys.argv[1], sys.argv[2]
out = os.path.join(target, 'sources')
shutil.rmtree(out, ignore_errors=True)
excluded = set()
listing = os.path.join(root, 'excluded-sources.txt')
if os.path.exists(listing):
    excluded = {l.strip() for l in open(listing, encoding='utf-8') if l.strip() and not l.startswith('#')}
count = 0
for base, skip in ((os.path.join(root, 'src', 'main', 'java'), excluded), (os.path.join(root, 'stubs'), set())):
    for dirpath, _, files in os.walk(base):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            src = os.path.join(dirpath, f)
            rel = os.path.relpath(src, base)
            if rel in skip:
                continue
            dst = os.path.join(out, rel)
            if os.path.lexists(dst):
                sys.exit(f'gather-sources: {rel} stands in both src/main/java and stubs/')
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(src, dst)
            count += 1
print(f'gather-sources: {count} files, {len(excluded)} excluded')
