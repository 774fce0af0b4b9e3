#!/usr/bin/env python3
"""Links the sources that the build compiles: into TARGET/sources every .java/.kt file of src/main/java that
excluded-sources.txt does not list (one path a line, relative to src/main/java) and every file of stubs/; into
TARGET/test-sources every test of src/test/java that excluded-tests.txt does not list (a test whose classes are not
in the build yet).  Kotlin's Maven plugin has no excludes, so both compilers read these folders.
Usage: gather-sources.py ROOT TARGET"""
import os, shutil, sys

root, target = sys.argv[1], sys.argv[2]


def listed(name):
    listing = os.path.join(root, name)
    if not os.path.exists(listing):
        return set()
    return {l.strip() for l in open(listing, encoding='utf-8') if l.strip() and not l.startswith('#')}


excluded = listed('excluded-sources.txt')
main, tests = os.path.join(target, 'sources'), os.path.join(target, 'test-sources')
for out in (main, tests):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
count = 0
for out, base, skip in ((main, os.path.join(root, 'src', 'main', 'java'), excluded),
                        (main, os.path.join(root, 'stubs'), set()),
                        (tests, os.path.join(root, 'src', 'test', 'java'), listed('excluded-tests.txt'))):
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
