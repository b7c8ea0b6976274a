#!/usr/bin/env python3
"""Rounds of `mvn compile`: each file that a compiler names in an error goes into build/excluded.txt under the
given reason, until the build compiles.  usage: build/fixpoint.py [reason] [extra mvn args...]"""
import os, re, subprocess, sys
B = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
reason = sys.argv[1] if len(sys.argv) > 1 else "does not compile"
extra = sys.argv[2:]
ex = os.path.join(B, "build/excluded.txt")
env = dict(os.environ, MAVEN_OPTS=os.environ.get("MAVEN_OPTS", "-Xmx14g -Xss8m"))
for rnd in range(1, 40):
    log = subprocess.run(["mvn", "-B", "compile"] + extra, cwd=B, env=env, capture_output=True, text=True).stdout
    os.makedirs(os.path.join(B, "target"), exist_ok=True); open(os.path.join(B, f"target/fixpoint-{rnd}.log"), "w").write(log)
    if "BUILD SUCCESS" in log:
        print(f"round {rnd}: compiles"); break
    files = set()
    for m in re.finditer(r"^\[ERROR\] (?:file://)?\S*/target/src-in/([^:\s]+\.(?:kt|java))", log, re.M): files.add(m.group(1))
    for m in re.finditer(r"File being compiled: \S*/target/src-in/(\S+\.(?:kt|java))", log): files.add(m.group(1))
    for m in re.finditer(r"/target/src-in/(\S+\.(?:kt|java)):\[\d+", log): files.add(m.group(1))
    if not files:
        print(f"round {rnd}: fails with no file named; see target/fixpoint-{rnd}.log"); sys.exit(1)
    lines = open(ex).read().rstrip("\n").split("\n")
    head = f"# {reason}"
    if head not in lines: lines += ["", head]
    i = lines.index(head) + 1
    while i < len(lines) and lines[i] and not lines[i].startswith("#"): i += 1
    have = set(lines)
    lines[i:i] = sorted(f for f in files if f not in have)
    open(ex, "w").write("\n".join(lines) + "\n")
    print(f"round {rnd}: {len(files)} more files out", flush=True)
