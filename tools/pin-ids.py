#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: every resource in src/main/res that a first-commit R.java
(under src/main/java) names keeps the id that R.java gives it (ids that only layouts define are defined here too). A field name that two R classes give
different ids is defined as <name>_<last package segment> (e.g. icon01_flop). Run by tools/android-build.sh."""
import os, re, sys

SRC, RES = 'src/main/java', 'src/main/res'
TYPES = {0x01: 'anim', 0x02: 'animator', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x09: 'id',
         0x0c: 'layout', 0x0d: 'mipmap', 0x0f: 'raw', 0x10: 'string', 0x11: 'style', 0x13: 'xml'}


def r_fields():
    for root, _, files in os.walk(SRC):
        if 'R.java' not in files:
            continue
        text = open(os.path.join(root, 'R.java'), encoding='utf-8').read()
        pkg = re.search(r'package ([\w.]+);', text).group(1)
        for name, value in re.findall(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d{9,});', text):
            value = int(value, 0)
            yield pkg, TYPES[(value >> 16) & 0xff], name, value


layout_ids = set()


def defined():
    names = set()
    for folder in os.listdir(RES):
        path = os.path.join(RES, folder)
        kind = folder.split('-')[0]
        for f in os.listdir(path):
            if kind != 'values':
                names.add((kind, f.split('.')[0]))
                if f.endswith('.xml'):
                    text = open(os.path.join(path, f), encoding='utf-8').read()
                    layout_ids.update(re.findall(r'@\+id/(\w+)', text))
            elif f != 'public.xml':
                text = open(os.path.join(path, f), encoding='utf-8').read()
                for tag, typ, name in re.findall(r'<(\w+)(?:\s+type="(\w+)")?\s+name="([\w.]+)"', text):
                    if tag in ('item', 'public'):
                        tag = typ
                    if tag in ('string', 'color', 'dimen', 'style', 'id', 'layout', 'drawable', 'anim',
                               'animator', 'raw', 'xml', 'mipmap', 'integer', 'bool', 'array'):
                        names.add((tag, name))
    return names


def main():
    fields = list(r_fields())
    ids = {}
    for pkg, typ, name, value in fields:
        ids.setdefault((typ, name), set()).add(value)
    have = defined()
    new_ids = sorted(n for n in layout_ids if ('id', n) not in have)
    have.update(('id', n) for n in new_ids)
    pins = {}
    for pkg, typ, name, value in fields:
        res = name if len(ids[(typ, name)]) == 1 else name + '_' + pkg.rsplit('.', 1)[-1]
        if (typ, res) in have:
            pins[(typ, res)] = value
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- Written by tools/pin-ids.py: the ids that the first commit\'s R.java files give. -->',
             '<resources>']
    # aapt v1 pins only ids that a values file defines, not those that only a layout's @+id gives
    lines += [f'    <item type="id" name="{n}" />' for n in new_ids]
    for (typ, res), value in sorted(pins.items(), key=lambda kv: kv[1]):
        lines.append(f'    <public type="{typ}" name="{res}" id="0x{value:08x}" />')
    lines.append('</resources>\n')
    out = os.path.join(RES, 'values', 'public.xml')
    text = '\n'.join(lines)
    if not os.path.exists(out) or open(out, encoding='utf-8').read() != text:
        open(out, 'w', encoding='utf-8').write(text)


if __name__ == '__main__':
    main()
