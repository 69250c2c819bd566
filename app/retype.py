#!/usr/bin/env python3
"""Swaps resource type ids 0x01 and 0x04 of package 0x7f in what aapt wrote.

aapt v1 always gives attr the type id 0x01, while the code's numeric ids put anim there
(anim 0x7f010023). aapt is therefore fed anim at 0x04, and this swap puts attr at 0x04 and
anim at 0x01 in resources.arsc, in every compiled XML of the .ap_ and in the R.java files.
Usage: retype.py <resources.ap_> <folder of R.java files>
"""
import os
import re
import struct
import sys
import zipfile

A, B = 0x01, 0x04


def swap_id(v):
    if v >> 24 == 0x7F and (v >> 16) & 0xFF in (A, B):
        t = B if (v >> 16) & 0xFF == A else A
        return (v & 0xFF00FFFF) | (t << 16)
    return v


def fix_value(buf, off):
    """Res_value at off: size(2) res0(1) dataType(1) data(4)."""
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into("<I", buf, off + 4, swap_id(struct.unpack_from("<I", buf, off + 4)[0]))


def fix_type_pool(buf, pool):
    """Swaps the strings of types A and B (indexes A-1 and B-1) and clears SORTED."""
    _, hsize, _, count, _, flags = struct.unpack_from("<HHIIII", buf, pool)
    idx = pool + hsize
    a, b = idx + 4 * (A - 1), idx + 4 * (B - 1)
    va, vb = struct.unpack_from("<I", buf, a)[0], struct.unpack_from("<I", buf, b)[0]
    struct.pack_into("<I", buf, a, vb)
    struct.pack_into("<I", buf, b, va)
    struct.pack_into("<I", buf, pool + 16, flags & ~0x1)


def fix_type(buf, off, hsize):
    tid = buf[off + 8]
    if tid in (A, B):
        buf[off + 8] = B if tid == A else A
    count, start = struct.unpack_from("<II", buf, off + 12)
    for i in range(count):
        e = struct.unpack_from("<I", buf, off + hsize + 4 * i)[0]
        if e == 0xFFFFFFFF:
            continue
        e += off + start
        esize, eflags = struct.unpack_from("<HH", buf, e)
        if eflags & 0x1:
            struct.pack_into("<I", buf, e + 8, swap_id(struct.unpack_from("<I", buf, e + 8)[0]))
            n = struct.unpack_from("<I", buf, e + 12)[0]
            m = e + esize
            for _ in range(n):
                struct.pack_into("<I", buf, m, swap_id(struct.unpack_from("<I", buf, m)[0]))
                fix_value(buf, m + 4)
                m += 12
        else:
            fix_value(buf, e + esize)


def fix_arsc(data):
    buf = bytearray(data)
    off = struct.unpack_from("<H", buf, 2)[0]
    while off < len(buf):
        ctype, hsize, size = struct.unpack_from("<HHI", buf, off)
        if ctype == 0x0200 and struct.unpack_from("<I", buf, off + 8)[0] == 0x7F:
            fix_type_pool(buf, off + struct.unpack_from("<I", buf, off + 268)[0])
            sub = off + hsize
            while sub < off + size:
                stype, shsize, ssize = struct.unpack_from("<HHI", buf, sub)
                if stype == 0x0202 and buf[sub + 8] in (A, B):
                    buf[sub + 8] = B if buf[sub + 8] == A else A
                elif stype == 0x0201:
                    fix_type(buf, sub, shsize)
                sub += ssize
        off += size
    return bytes(buf)


def fix_xml(data):
    buf = bytearray(data)
    off = struct.unpack_from("<H", buf, 2)[0]
    while off < len(buf):
        ctype, hsize, size = struct.unpack_from("<HHI", buf, off)
        if ctype == 0x0180:
            for p in range(off + hsize, off + size, 4):
                struct.pack_into("<I", buf, p, swap_id(struct.unpack_from("<I", buf, p)[0]))
        elif ctype == 0x0102:
            ext = off + hsize
            start, asize, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                fix_value(buf, ext + start + i * asize + 12)
        elif ctype == 0x0104:
            fix_value(buf, off + hsize + 4)
        off += size
    return bytes(buf)


def main(apk, rdir):
    tmp = apk + ".tmp"
    with zipfile.ZipFile(apk) as src, zipfile.ZipFile(tmp, "w") as dst:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == "resources.arsc":
                data = fix_arsc(data)
            elif data[:4] == b"\x03\x00\x08\x00":
                data = fix_xml(data)
            dst.writestr(info, data, compress_type=info.compress_type)
    os.replace(tmp, apk)
    pattern = re.compile(r"0x7f0([14])([0-9a-f]{4})")
    for root, _, files in os.walk(rdir):
        for name in files:
            if name == "R.java":
                path = os.path.join(root, name)
                with open(path) as f:
                    text = f.read()
                text = pattern.sub(lambda m: "0x7f0" + ("4" if m.group(1) == "1" else "1") + m.group(2), text)
                with open(path, "w") as f:
                    f.write(text)


if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])
