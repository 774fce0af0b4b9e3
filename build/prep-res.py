#!/usr/bin/env python3
"""Rewrites copies of res folders so that Debian's aapt (v1, API 29 framework) links them.

Usage: prep-res.py FRAMEWORK_NAMES COMPAT_DIR RES_DIR...
The rules: (1) folders qualified -vNN with NN > 29 are dropped; (2) <id name/> becomes <item type="id"/>;
(3) <macro> values are put in place of @macro/ references; (4) a format on an android: attr is dropped;
(5) a fraction <dimen> becomes an <item type="dimen">; (6) outside values*, @id/ becomes @+id/;
(7) framework attrs that API 29 lacks are renamed in styleables (declared once in COMPAT_DIR) and dropped elsewhere.
"""
import os, re, shutil, sys

names, compat_dir, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
framework_attrs = {l.strip().split('/', 1)[1] for l in open(names) if l.startswith('attr/')}
renamed = set()

def unknown(attr):
    return attr not in framework_attrs

def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr\b[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]+")', r'\1\2', text)
    text = re.sub(r'<dimen\s+name="([^"]+)">\s*([-0-9.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen">\2</item>', text)

    def styleable_attr(m):
        attr = m.group(2)
        if unknown(attr):
            renamed.add(attr)
            return m.group(1) + 'android_' + attr + m.group(3)
        return m.group(0)
    text = re.sub(r'(<attr\s+name=")android:([A-Za-z0-9_]+)("\s*/>)', styleable_attr, text)
    text = re.sub(r'\s*<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>',
                  lambda m: '' if unknown(m.group(1)) else m.group(0), text)
    return text

def fix_layout(text):
    text = re.sub(r'"@id/', '"@+id/', text)
    return re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                  lambda m: '' if unknown(m.group(1)) else m.group(0), text)

for res in res_dirs:
    if not os.path.isdir(res):
        continue
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    files = []
    for root, _, fs in os.walk(res):
        files += [os.path.join(root, f) for f in fs if f.endswith('.xml')]
    for f in files:
        text = open(f, encoding='utf-8').read()
        for m in re.finditer(r'<macro\s+name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2).strip()
    for f in files:
        text = orig = open(f, encoding='utf-8').read()
        if macros:
            text = re.sub(r'\s*<macro\s+name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            text = fix_values(text)
        else:
            text = fix_layout(text)
        if text != orig:
            open(f, 'w', encoding='utf-8').write(text)

os.makedirs(os.path.join(compat_dir, 'values'), exist_ok=True)
with open(os.path.join(compat_dir, 'values', 'prep_compat_attrs.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for a in sorted(renamed):
        out.write(f'  <attr name="android_{a}" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n')
    out.write('</resources>\n')
