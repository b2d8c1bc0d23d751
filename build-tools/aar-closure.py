#!/usr/bin/env python3
"""Dev helper (not run by the build): prints the flattened dependency list for the pom. Usage: python3 aar-closure.py aar-roots.txt
Compute Gradle-like (highest version wins, honour pom dependencyManagement constraints)
closure of Android deps from poms in ~/.m2, fetching missing poms via mvn in batches."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
FETCH = tempfile.mkdtemp(prefix='aar-closure-')
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
roots = [l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]  # g:a:v
def vkey(v):
    parts = re.split(r'[.-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            m = re.match(r'(alpha|beta|rc)(\d*)', p)
            if m: out.append((1, {'alpha':0,'beta':1,'rc':2}[m.group(1)]*1000 + int(m.group(2) or 0), ''))
            else: out.append((0, 0, p))
    out.append((1.5, 0, ''))  # release > pre-release
    return out
def pompath(g, a, v): return f"{M2}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom"
def fetch(coords):
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>' for g,a,v in coords)
    open(os.path.join(FETCH, 'pom.xml'),'w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>f</groupId><artifactId>f</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn','-B','-q','dependency:resolve'], cwd=FETCH, capture_output=True, text=True)
    if r.returncode: print(r.stdout[-3000:], file=sys.stderr)
def txt(e, tag):
    x = e.find(NS+tag); return x.text.strip() if x is not None and x.text else None
cache = {}
def parse(g, a, v):
    k = (g,a,v)
    if k in cache: return cache[k]
    t = ET.parse(pompath(g,a,v)).getroot()
    props = {}
    pe = t.find(NS+'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS,'')] = (c.text or '').strip()
    props['project.version'] = v
    def sub(s): return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    packaging = txt(t, 'packaging') or 'jar'
    deps, cons = [], []
    de = t.find(NS+'dependencies')
    for d in (de if de is not None else []):
        scope = txt(d,'scope') or 'compile'
        if scope not in ('compile','runtime') or txt(d,'optional') == 'true' or not txt(d,'version'): continue
        deps.append((txt(d,'groupId'), txt(d,'artifactId'), sub(txt(d,'version')).strip('[]').split(',')[0], scope))
    dm = t.find(NS+'dependencyManagement')
    if dm is not None:
        for d in dm.iter(NS+'dependency'):
            if (txt(d,'scope') or '') == 'import': continue
            cons.append((txt(d,'groupId'), txt(d,'artifactId'), sub(txt(d,'version')).strip('[]').split(',')[0]))
    cache[k] = (packaging, deps, cons); return cache[k]
while True:
    req = {}
    for g,a,v in (r[0].split(':') for r in roots): req.setdefault((g,a), set()).add(v)
    missing = []
    changed = True
    while changed:
        changed = False
        sel = {ga: max(vs, key=vkey) for ga, vs in req.items()}
        # walk from roots with selected versions
        seen, stack, cons = set(), [tuple(r[0].split(':')[:2]) for r in roots], []
        while stack:
            ga = stack.pop()
            if ga in seen: continue
            seen.add(ga); v = max(req[ga], key=vkey); sel[ga] = v
            if not os.path.exists(pompath(*ga, v)): missing.append((*ga, v)); continue
            pk, deps, cs = parse(*ga, v)
            cons += cs
            for g,a,dv,sc in deps:
                if dv not in req.setdefault((g,a), set()): req[(g,a)].add(dv); changed = True
                stack.append((g,a))
        for g,a,cv in cons:
            if (g,a) in seen and cv and cv not in req[(g,a)] and vkey(cv) > vkey(max(req[(g,a)], key=vkey)):
                req[(g,a)].add(cv); changed = True
    if missing:
        print('fetching', len(missing), 'poms', file=sys.stderr); fetch(sorted(set(missing)))
        still = [m for m in missing if not os.path.exists(pompath(*m))]
        if still: print('UNRESOLVABLE', still, file=sys.stderr); sys.exit(1)
        continue
    break
for ga in sorted(seen):
    v = sel[ga]; pk = parse(*ga, v)[0]
    others = sorted(req[ga] - {v}, key=vkey)
    print(f"{ga[0]}:{ga[1]}:{v}:{pk}" + (f"   # also requested {','.join(others)}" if others else ''))
