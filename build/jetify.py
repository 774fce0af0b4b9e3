#!/usr/bin/env python3
"""Does for the pre-AndroidX libraries listed below what Android's jetifier does at an app's build: rewrites the
support-library class names in their class files to the AndroidX ones the app passes them.
Usage: jetify.py CLASSES_DIR"""
import os, re, struct, sys

# the pre-AndroidX libraries, and the support names they use with their AndroidX names (jetifier's mapping)
LIBRARIES = ['com/astuetz', 'com/codetroopers/betterpickers']
NAMES = [('android/support/v4/view/accessibility/', 'androidx/core/view/accessibility/'),
         ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
         ('android/support/v4/view/PagerAdapter', 'androidx/viewpager/widget/PagerAdapter'),
         ('android/support/v4/view/', 'androidx/core/view/'),
         ('android/support/v4/app/', 'androidx/fragment/app/'),
         ('android/support/v4/content/', 'androidx/core/content/'),
         ('android/support/v4/widget/ExploreByTouchHelper', 'androidx/customview/widget/ExploreByTouchHelper'),
         ('android/support/v7/widget/SwitchCompat', 'androidx/appcompat/widget/SwitchCompat'),
         ('android/support/annotation/', 'androidx/annotation/')]
PATTERN = re.compile('|'.join(re.escape(old) for old, _ in NAMES).encode())
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            text = PATTERN.sub(lambda m: dict((o.encode(), n.encode()) for o, n in NAMES)[m.group(0)], text)
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
            i += 1 if tag in (5, 6) else 0
        i += 1
    out.append(data[pos:])
    return b''.join(out)


for package in LIBRARIES:
    for d, _, files in os.walk(os.path.join(sys.argv[1], package)):
        for f in files:
            if f.endswith('.class'):
                path = os.path.join(d, f)
                data = open(path, 'rb').read()
                open(path, 'wb').write(rewrite(data))
