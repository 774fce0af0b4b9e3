#!/usr/bin/env python3
"""Writes the R class of each library package from its AAR's R.txt, with the values of the one link (R.txt of
aapt), the way the Android build does: AAR classes hold no R.  Usage: library-r.py LINK_R_TXT AAR_DIR OUT SKIP_PKGS"""
import os, re, sys

link_txt, aar_dir, out, skip = sys.argv[1], sys.argv[2], sys.argv[3], set(sys.argv[4].split(':'))
values = {}
for line in open(link_txt):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    values[(typ, name)] = (kind, value)
missing = []
done = set()
for name in sorted(os.listdir(aar_dir)):
    rtxt, manifest = os.path.join(aar_dir, name, 'R.txt'), os.path.join(aar_dir, name, 'AndroidManifest.xml')
    if not (os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(manifest)):
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    if pkg in skip or pkg in done:
        continue
    done.add(pkg)
    types = {}
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) < 3:
            continue
        typ, field = parts[1], parts[2]
        if (typ, field) not in values:
            missing.append(f'{pkg} {typ} {field}')
            continue
        kind, value = values[(typ, field)]
        types.setdefault(typ, []).append(f'public static final {kind} {field} = {value.strip()};')
    path = os.path.join(out, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for typ, decls in types.items():
            f.write(f'  public static final class {typ} {{\n' + ''.join(f'    {d}\n' for d in decls) + '  }\n')
        f.write('}\n')
with open(os.path.join(os.path.dirname(out.rstrip('/')), 'library-r-missing.txt'), 'w') as f:
    f.write('\n'.join(missing) + '\n')
