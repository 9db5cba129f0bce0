#!/usr/bin/env python3
"""Resolve an Android dependency graph the way Gradle would, and write it into pom.xml
as a flat, fully pinned list (a lock).

Why: Maven 3 cannot resolve androidx graphs by itself:
  * androidx POMs carry strict ranges like [1.6.1] (Gradle 'constraints'); Maven
    fails with "Could not resolve version conflict among ...";
  * some POMs (e.g. material) omit <type>aar</type>, so Maven asks for a .jar that
    does not exist;
  * Kotlin-multiplatform roots (androidx.compose.ui:ui) redirect to '-android'
    artifacts only in Gradle Module Metadata (.module files);
  * Maven picks the nearest version, Gradle the highest.
This script reads .module files (falling back to the POM), selects the Android/JVM
runtime variant, takes the highest requested version (plus dependency constraints),
and emits every artifact of the closure as a direct <dependency> with
<type>aar</type> where needed and a '*:*' exclusion, between the markers
  <!-- BEGIN android-lock --> and <!-- END android-lock -->
in the given pom.  Metadata is fetched with Maven itself (dependency:copy, batched).

usage: python3 tools/android-lock.py android-deps.txt pom.xml
android-deps.txt: one 'group:artifact:version [scope]' per line, '#' comments.
"""
import json, os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"

# ---------------------------------------------------------------- versions
def vkey(v):
    parts = re.split(r"[.\-+_]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            q = m.group(1).lower() if m else p
            n = int(m.group(2)) if m and m.group(2) else 0
            rank = {"dev": 0, "snapshot": 0, "alpha": 1, "a": 1, "beta": 2, "b": 2,
                    "milestone": 3, "m": 3, "rc": 4, "cr": 4, "release": 6, "final": 6,
                    "ga": 6}.get(q, 5)
            out.append((1, rank, n))
    return out

def vmax(a, b):
    if a is None: return b
    if b is None: return a
    ka, kb = vkey(a), vkey(b)
    # pad so that 1.0 == 1.0.0 and 1.0 < 1.0.1, but 1.0-alpha < 1.0
    n = max(len(ka), len(kb))
    ka += [(1.5, 0, 0)] * (n - len(ka)); kb += [(1.5, 0, 0)] * (n - len(kb))
    return a if ka >= kb else b

def strip_range(v):
    if not v: return v
    v = v.strip()
    if v[0] in "[(":
        inner = v[1:-1]
        lo = inner.split(",")[0].strip()
        hi = inner.split(",")[-1].strip()
        return lo or hi
    return v

# ---------------------------------------------------------------- fetching
def path(g, a, v, ext):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")

missing = set()

def _mvn_batch(items, d):
    arts = "".join(
        f"<artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>{e}</type><overWrite>true</overWrite></artifactItem>" for g, a, v, e in items)
    open(os.path.join(d, "pom.xml"), "w").write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0">
<modelVersion>4.0.0</modelVersion><groupId>lock</groupId><artifactId>fetch</artifactId><version>1</version>
<packaging>pom</packaging><build><plugins><plugin><groupId>org.apache.maven.plugins</groupId>
<artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version><executions><execution>
<id>f</id><phase>validate</phase><goals><goal>copy</goal></goals><configuration>
<outputDirectory>{d}/out</outputDirectory><artifactItems>{arts}</artifactItems></configuration>
</execution></executions></plugin></plugins></build></project>""")
    return subprocess.run(["mvn", "-B", "validate"], cwd=d, capture_output=True, text=True)

def fetch(items):
    """items: set of (g,a,v,ext). Download missing ones with Maven (one run per batch;
    an artifact the registry does not serve is dropped from the batch and the batch re-run)."""
    items = [i for i in items if i not in missing and not os.path.exists(path(*i))]
    with tempfile.TemporaryDirectory() as d:
        while items:
            r = _mvn_batch(items, d)
            if r.returncode == 0:
                return
            out = r.stdout + r.stderr
            gone = [i for i in items if f"{i[0]}:{i[1]}:{i[3]}:{i[2]}" in out and not os.path.exists(path(*i))]
            if not gone:
                sys.stderr.write(out[-3000:])
                raise SystemExit("maven fetch failed")
            for i in gone:
                missing.add(i)
                print(f"NOT SERVED by the registry: {i[0]}:{i[1]}:{i[2]} ({i[3]})", file=sys.stderr)
            items = [i for i in items if i not in gone and not os.path.exists(path(*i))]

# ---------------------------------------------------------------- POM model
pom_cache = {}
def load_pom(g, a, v):
    key = (g, a, v)
    if key in pom_cache: return pom_cache[key]
    p = path(g, a, v, "pom")
    if not os.path.exists(p):
        fetch({(g, a, v, "pom")})
    if not os.path.exists(p):
        pom_cache[key] = None
        return None
    root = ET.parse(p).getroot()
    def t(el, name):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else None
    props, dm = {}, {}
    parent = root.find(NS + "parent")
    if parent is not None:
        pp = load_pom(t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version"))
        if pp:
            props.update(pp["props"]); dm.update(pp["dm"])
    pg = t(root, "groupId") or (t(parent, "groupId") if parent is not None else g)
    pv = t(root, "version") or (t(parent, "version") if parent is not None else v)
    props.update({"project.groupId": pg, "project.version": pv, "pom.version": pv,
                  "project.artifactId": a, "version": pv, "groupId": pg})
    if parent is not None:
        props["project.parent.version"] = t(parent, "version")
        props["project.parent.groupId"] = t(parent, "groupId")
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    def interp(s, depth=0):
        if s is None: return None
        return re.sub(r"\$\{([^}]+)\}", lambda m: interp(props.get(m.group(1), m.group(0)), depth + 1)
                      if depth < 10 else m.group(0), s)
    def deps(el):
        out = []
        if el is None: return out
        for d in el.findall(NS + "dependency"):
            out.append({k: interp(t(d, k)) for k in
                        ("groupId", "artifactId", "version", "type", "scope", "optional", "classifier")})
        return out
    dme = root.find(NS + "dependencyManagement")
    if dme is not None:
        for d in deps(dme.find(NS + "dependencies")):
            if d["scope"] == "import" and d["type"] == "pom":
                b = load_pom(d["groupId"], d["artifactId"], strip_range(d["version"]))
                if b:
                    for k, val in b["dm"].items(): dm.setdefault(k, val)
            else:
                dm[(d["groupId"], d["artifactId"])] = d
    res = {"props": props, "dm": dm, "deps": deps(root.find(NS + "dependencies")),
           "packaging": interp(t(root, "packaging")) or "jar",
           "gradle": "published-with-gradle-metadata" in open(p).read()}
    pom_cache[key] = res
    return res

# ---------------------------------------------------------------- Gradle module metadata
def variant_score(attrs):
    usage = attrs.get("org.gradle.usage", "")
    if usage not in ("java-runtime", "java-runtime-jars", "kotlin-runtime"): return None
    if attrs.get("org.gradle.category", "library") != "library": return None
    if "org.gradle.docstype" in attrs: return None
    s = 0
    plat = attrs.get("org.jetbrains.kotlin.platform.type")
    s += {"androidJvm": 40, "jvm": 20, None: 10}.get(plat, -1000)
    env = attrs.get("org.gradle.jvm.environment")
    s += {"android": 5, "standard-jvm": 2, None: 3}.get(env, 0)
    bt = attrs.get("com.android.build.api.attributes.BuildTypeAttr")
    s += {"release": 3, None: 2}.get(bt, 0)
    return s

def module_info(g, a, v):
    """returns dict(kind='redirect', to=(g,a,v)) or dict(kind='lib', ext, deps, constraints)"""
    pom = load_pom(g, a, v)
    if pom is None:
        return {"kind": "lib", "ext": None, "deps": [], "constraints": [], "nopom": True}
    mp = path(g, a, v, "module")
    if pom["gradle"] and not os.path.exists(mp):
        fetch({(g, a, v, "module")})
    if pom["gradle"] and os.path.exists(mp):
        m = json.load(open(mp))
        best = None
        for var in m.get("variants", []):
            sc = variant_score(var.get("attributes", {}))
            if sc is not None and (best is None or sc > best[0]):
                best = (sc, var)
        if best:
            var = best[1]
            if "available-at" in var:
                at = var["available-at"]
                return {"kind": "redirect", "to": (at["group"], at["module"], at["version"])}
            files = var.get("files", [])
            ext = files[0]["url"].rsplit(".", 1)[-1] if files else None
            def dv(d):
                ver = d.get("version", {})
                return ver.get("strictly") or ver.get("requires") or ver.get("prefers")
            deps = [(d["group"], d["module"], dv(d)) for d in var.get("dependencies", [])
                    if d.get("attributes", {}).get("org.gradle.category") not in ("platform", "enforced-platform")
                    and not d.get("requestedCapabilities") and dv(d)]
            cons = [(d["group"], d["module"], dv(d)) for d in var.get("dependencyConstraints", []) if dv(d)]
            return {"kind": "lib", "ext": ext, "deps": deps, "constraints": cons}
    # plain POM
    deps = []
    for d in pom["deps"]:
        if d["scope"] in ("test", "provided", "system", "import") or d["optional"] == "true":
            continue
        if d["classifier"]: continue
        ver = d["version"] or (pom["dm"].get((d["groupId"], d["artifactId"])) or {}).get("version")
        if not ver or "${" in ver:
            print(f"WARNING: {g}:{a}:{v}: no version for {d['groupId']}:{d['artifactId']}", file=sys.stderr)
            continue
        deps.append((d["groupId"], d["artifactId"], strip_range(ver)))
    pk = pom["packaging"]
    ext = {"aar": "aar", "bundle": "jar", "jar": "jar", "pom": None}.get(pk, "jar")
    return {"kind": "lib", "ext": ext, "deps": deps, "constraints": []}

info_cache = {}
def info(g, a, v):
    k = (g, a, v)
    if k not in info_cache: info_cache[k] = module_info(g, a, v)
    return info_cache[k]

def prefetch(coords):
    need = set()
    for g, a, v in coords:
        if (g, a, v) not in info_cache and not os.path.exists(path(g, a, v, "pom")):
            need.add((g, a, v, "pom"))
    fetch(need)
    need = set()
    for g, a, v in coords:
        p = path(g, a, v, "pom")
        if os.path.exists(p) and not os.path.exists(path(g, a, v, "module")) \
                and "published-with-gradle-metadata" in open(p).read():
            need.add((g, a, v, "module"))
    fetch(need)

# ---------------------------------------------------------------- resolution
def resolve(roots):
    """roots: list of (g,a,v,scope). Returns {(g,a): (version, ext, scope)}"""
    selected = {}
    for g, a, v, s in roots: selected[(g, a)] = vmax(selected.get((g, a)), v)
    for it in range(60):
        requests, constraints, scope, redirects = {}, {}, {}, {}
        for g, a, v, s in roots:
            requests[(g, a)] = vmax(requests.get((g, a)), v)
        # BFS, level by level, prefetching metadata of each level with one Maven call
        frontier = [((g, a), s) for g, a, v, s in roots]
        seen = {}
        while frontier:
            prefetch({(ga[0], ga[1], selected.get(ga) or requests[ga]) for ga, _ in frontier})
            nxt = []
            for ga, s in frontier:
                if seen.get(ga) == "compile" or seen.get(ga) == s: continue
                seen[ga] = "compile" if s == "compile" or seen.get(ga) == "compile" else s
                ver = selected.get(ga) or requests[ga]
                inf = info(ga[0], ga[1], ver)
                if inf["kind"] == "redirect":
                    tg, ta, tv = inf["to"]
                    redirects[ga] = (tg, ta)
                    requests[(tg, ta)] = vmax(requests.get((tg, ta)), tv)
                    nxt.append(((tg, ta), seen[ga]))
                    continue
                for dg, da, dvv in inf["deps"]:
                    dvv = strip_range(dvv)
                    requests[(dg, da)] = vmax(requests.get((dg, da)), dvv)
                    nxt.append(((dg, da), seen[ga]))
                for cg, ca, cv in inf["constraints"]:
                    constraints[(cg, ca)] = vmax(constraints.get((cg, ca)), strip_range(cv))
            frontier = nxt
        scope = seen
        new = {}
        for ga in scope:
            new[ga] = vmax(requests.get(ga), constraints.get(ga) if ga in requests else None)
        if new == selected:
            out, bad = {}, []
            for ga, ver in selected.items():
                if ga in redirects: continue
                inf = info(ga[0], ga[1], ver)
                if inf["kind"] == "lib" and inf["ext"] in ("aar", "jar"):
                    out[ga] = (ver, inf["ext"], scope[ga])
                elif inf.get("nopom"):
                    bad.append(f"{ga[0]}:{ga[1]}:{ver}")
            if bad:
                raise SystemExit("the registry does not serve these selected versions; add a higher, "
                                 "served version of each as a root in the deps file:\n  " + "\n  ".join(bad))
            return out
        selected = new
    raise SystemExit("no fixpoint")

def main():
    deps_file, pom_file = sys.argv[1], sys.argv[2]
    roots = []
    for line in open(deps_file):
        line = line.split("#")[0].strip()
        if not line: continue
        parts = line.split()
        g, a, v = parts[0].split(":")
        roots.append((g, a, v, parts[1] if len(parts) > 1 else "compile"))
    res = resolve(roots)
    # order: every artifact before its dependencies (aapt -S priority follows this order)
    def edges(ga):
        v = res[ga][0]
        out = []
        for dg, da, _ in info(ga[0], ga[1], v)["deps"]:
            t = (dg, da)
            seen_r = set()
            while t not in res and t not in seen_r:
                seen_r.add(t)
                # follow KMP redirects (root -> -android)
                cands = [k for k in info_cache if k[0] == t[0] and k[1] == t[1]]
                nxt = None
                for k in cands:
                    i2 = info_cache[k]
                    if i2["kind"] == "redirect": nxt = (i2["to"][0], i2["to"][1])
                if nxt is None: break
                t = nxt
            if t in res: out.append(t)
        return out
    order, state = [], {}
    def visit(ga):
        if state.get(ga): return
        state[ga] = 1
        for d in edges(ga): visit(d)
        order.append(ga)
    for ga in sorted(res): visit(ga)
    order.reverse()
    lines = []
    for (g, a) in order:
        v, ext, s = res[(g, a)]
        typ = "<type>aar</type>" if ext == "aar" else ""
        sc = "" if s == "compile" else f"<scope>{s}</scope>"
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                     f"{typ}{sc}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                     f"</exclusion></exclusions></dependency>")
    pom = open(pom_file).read()
    b, e = "<!-- BEGIN android-lock -->", "<!-- END android-lock -->"
    i, j = pom.index(b) + len(b), pom.index(e)
    pom = pom[:i] + "\n    <!-- generated by tools/android-lock.py from android-deps.txt: do not edit -->\n" \
        + "\n".join(lines) + "\n    " + pom[j:]
    open(pom_file, "w").write(pom)
    naar = sum(1 for x in res.values() if x[1] == "aar")
    print(f"locked {len(res)} artifacts ({naar} aar) into {pom_file}")

if __name__ == "__main__":
    main()
