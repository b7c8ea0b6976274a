#!/usr/bin/env python3
"""Writes R.java for every AAR package: the names of its R.txt with the ids that aapt gave them in the app
(target/r-txt/R.txt), as the Android build does for library modules."""
import collections, os, re, sys
T, APP = sys.argv[1], sys.argv[2]
GEN = os.path.join(T, "generated-sources/r")

def parse(path):
    syms = collections.OrderedDict()
    for line in open(path, errors="replace"):
        m = re.match(r"(int\[\]|int) (\w+) (\w+) (.*)", line.strip())
        if m: syms[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return syms

linked = parse(os.path.join(T, "r-txt/R.txt"))
pkgs = collections.OrderedDict()
for line in open(os.path.join(T, "aar/aars.tsv")):
    aid, pkg, res = (line.rstrip("\n").split("\t") + ["", ""])[:3]
    g, a, v = aid.split(":")[0], aid.split(":")[1], aid.split(":")[-1]
    rt = os.path.join(T, "aar", f"{g}__{a}-{v}", "R.txt")
    if not pkg or pkg == APP or not os.path.exists(rt): continue
    names = pkgs.setdefault(pkg, collections.OrderedDict())
    for k in parse(rt): names[k] = True
for pkg, names in pkgs.items():
    by = collections.defaultdict(list)
    for (t, n) in names:
        if (t, n) in linked: by[t].append((n,) + linked[(t, n)])
    d = os.path.join(GEN, *pkg.split(".")); os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write(f"package {pkg};\n\npublic final class R {{\n")
        for t in sorted(by):
            f.write(f"  public static final class {t} {{\n")
            for n, ty, v in by[t]:
                f.write(f"    public static {'final int[]' if ty == 'int[]' else 'int'} {n} = {v};\n")
            f.write("  }\n")
        f.write("}\n")
# the navigation graphs linked as xml resources (see aapt.sh): R.navigation.<name> = R.xml.<name>
navdir = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), "src/main/res/navigation")
graphs = sorted(f[:-4] for f in os.listdir(navdir) if f.endswith(".xml")) if os.path.isdir(navdir) else []
for pkg in [APP, "es.zenritec.core"]:
    rj = os.path.join(GEN, *pkg.split("."), "R.java")
    src = open(rj).read()
    fields = "".join(f"    public static final int {n}={linked[('xml', n)][1]};\n" for n in graphs)
    src = src.replace("public final class R {", "public final class R {\n  public static final class navigation {\n" + fields + "  }", 1)
    open(rj, "w").write(src)
print(f"gen_r: {len(pkgs)} library R classes")
