#!/usr/bin/env python3
"""git merge driver for build/excluded.txt: a line that either side removed stays removed, a line that either side
added is kept (a moved line is a removal plus an addition). usage: merge-excluded.py BASE OURS THEIRS (writes OURS)"""
import sys

def parse(path):
    head, pairs, order = [], [], []
    heading = None
    for line in open(path).read().split("\n"):
        if line.startswith("#"):
            if heading is None and not pairs and not order and line.startswith("# files of"):
                head.append(line); continue
            heading = line
            if heading not in order: order.append(heading)
        elif line.strip():
            pairs.append((heading, line))
    return head, pairs, order

base, ours, theirs = (parse(p) for p in sys.argv[1:4])
b, o, t = set(base[1]), set(ours[1]), set(theirs[1])
keep = [p for p in ours[1] + theirs[1] if (p in o and p in t) or p not in b]
order = ours[2] + [h for h in theirs[2] if h not in ours[2]]
out = list(ours[0] or theirs[0])
for h in order:
    rows = sorted({p for (hh, p) in keep if hh == h})
    if not rows: continue
    out += ["", h] + rows
open(sys.argv[2], "w").write("\n".join(out) + "\n")
