// build/android.groovy: the Android part of the Maven build. Run by gmavenplus-plugin
// (goal execute, phase generate-sources, after the sources are staged). Bound: project, log.
//
// 1. AARs: every resolved dependency of type 'aar' is unpacked to target/aars/<g>-<a>-<v>/ and
//    the Maven artifact is re-pointed at its classes.jar (file + an artifact handler that is
//    'added to classpath'), so kotlin-maven-plugin, maven-compiler-plugin and surefire all see
//    it; jars under libs/ inside an AAR are added as extra artifacts. Each AAR's res/ is
//    rewritten for aapt v1 into aapt-res/ (see 'aapt (v1) compatibility').
// 2. Framework: aapt v1 cannot read the API 35 resources.arsc in android-all, so a stub
//    'android' package with the API 35 public ids is built once (target/aapt-framework).
// 3. aapt (Debian's, v1) compiles src/main/res + the AARs' res (as overlays) with a merged
//    manifest into target/robolectric/resources.ap_ and writes the app's R.java; the AARs'
//    R classes are generated from their R.txt; all into target/generated-sources/aapt.
// 4. target/generated-test-resources/robolectric/com/android/tools/test_config.properties
//    points Robolectric at the merged manifest and the resources apk (binary resources).
//
// Properties (pom): android.package, android.minSdk, android.targetSdk, android.frameworkRes
// (Debian's API 29 framework-res.apk: attr formats), android.aapt (the aapt binary).
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource

def props = project.properties
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aars')

def unzip = { File zip, File dir ->
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            File out = new File(dir, e.name)
            if (!out.canonicalPath.startsWith(dir.canonicalPath)) return
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { is -> out.withOutputStream { os -> os << is } }
        }
    }
}

long scriptStamp = new File(base, 'build/android.groovy').lastModified()

// ---------------------------------------------------------------- aapt (v1) compatibility
// AAR res/ is written for aapt2. Rewrite what aapt v1 rejects:
//  * <id name="x"/>                      -> <item type="id" name="x"/>
//  * <attr name="android:x" format=...>  in a styleable -> <attr name="android:x"/>
//  * the same <attr> twice in one styleable -> once
//  * <macro>, <overlayable>, <staging-public-group*> (aapt2 only) -> dropped
//  * <dimen name="x">30%</dimen>         -> <item type="dimen" format="fraction" ...>
//  * <macro name="m">v</macro> + @macro/m (aapt2 only) -> v substituted in place
//  * @id/x used before (or without) @+id/x: aapt v1 has no forward references -> every
//    referenced id declared in values/aapt1_ids.xml
def xmlIn = { File f -> def fac = javax.xml.parsers.DocumentBuilderFactory.newInstance(); fac.namespaceAware = true
    fac.newDocumentBuilder().parse(f) }
def xmlOut = { doc, File f -> def t = javax.xml.transform.TransformerFactory.newInstance().newTransformer()
    t.setOutputProperty(javax.xml.transform.OutputKeys.ENCODING, 'UTF-8')
    f.parentFile.mkdirs()
    t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(f)) }
def children = { node -> def l = []; def n = node.firstChild; while (n != null) { if (n.nodeType == 1) l << n; n = n.nextSibling }; l }

def sanitizeValues = { File src, File dst ->
    def doc = xmlIn(src)
    def root = doc.documentElement
    children(root).each { el ->
        switch (el.tagName) {
            case 'id':
                def item = doc.createElement('item')
                item.setAttribute('type', 'id'); item.setAttribute('name', el.getAttribute('name'))
                root.replaceChild(item, el); break
            case 'dimen':   // aapt2 accepts fractions in <dimen>, aapt v1 wants an explicit format
                if (el.textContent.trim() ==~ /-?[0-9.]+%p?/) {
                    def item = doc.createElement('item')
                    item.setAttribute('type', 'dimen'); item.setAttribute('format', 'fraction')
                    item.setAttribute('name', el.getAttribute('name')); item.textContent = el.textContent.trim()
                    root.replaceChild(item, el)
                }
                break
            case ['macro', 'overlayable', 'staging-public-group', 'staging-public-group-final']:
                root.removeChild(el); break
            case 'declare-styleable':
                def seen = [] as Set
                children(el).each { a ->
                    if (a.tagName != 'attr') return
                    String n = a.getAttribute('name')
                    if (!seen.add(n)) { el.removeChild(a); return }
                    if (n.startsWith('android:')) {
                        a.removeAttribute('format')
                        children(a).each { a.removeChild(it) }
                    }
                }
                break
        }
    }
    xmlOut(doc, dst)
}
def sanitizeRes = { File res, File out ->
    out.deleteDir()
    def ids = new TreeSet()
    def macros = [:]
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml') && f.getText('UTF-8').contains('<macro')) {
            def doc = xmlIn(f)
            def nl = doc.getElementsByTagName('macro')
            for (int i = 0; i < nl.length; i++) macros[nl.item(i).getAttribute('name')] = nl.item(i).textContent.trim()
        }
    }
    def expand
    expand = { String text, int depth -> depth > 5 ? text : text.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n ->
        macros.containsKey(n) ? expand(macros[n].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"), depth + 1) : all } }
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        File dst = new File(out, res.toPath().relativize(f.toPath()).toString())
        dst.parentFile.mkdirs()
        boolean xml = f.name.endsWith('.xml')
        if (f.parentFile.name.startsWith('values') && xml) {
            if (macros) {
                File tmp = File.createTempFile('values', '.xml'); tmp.setText(expand(f.getText('UTF-8'), 0), 'UTF-8')
                sanitizeValues(tmp, dst); tmp.delete()
            } else sanitizeValues(f, dst)
        } else if (xml) {
            String text = f.getText('UTF-8')
            if (macros && text.contains('@macro/')) text = expand(text, 0)
            dst.setText(text, 'UTF-8')
            (text =~ /@\+?id\/([A-Za-z0-9_.]+)/).each { ids << it[1] }
        } else {
            java.nio.file.Files.copy(f.toPath(), dst.toPath())
        }
    }
    if (ids) {
        File v = new File(out, 'values/aapt1_ids.xml'); v.parentFile.mkdirs()
        v.setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
                ids.collect { "  <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
    }
}

// ---------------------------------------------------------------- 1. AARs on the classpath
def classpathHandler = new DefaultArtifactHandler('aar')
classpathHandler.addedToClasspath = true
classpathHandler.language = 'java'
classpathHandler.extension = 'jar'

def libs = []          // [dir:, pkg:] in Maven's order (dependents before dependencies)
def extra = []
def artifacts = project.artifacts
if (artifacts.isEmpty()) throw new IllegalStateException('dependencies are not resolved yet')
artifacts.each { a ->
    if (a.type != 'aar') return
    File dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.baseVersion}")
    File aar = a.file
    if (aar.name.endsWith('.aar')) {
        File stamp = new File(dir, '.unpacked')
        if (!stamp.exists() || stamp.lastModified() < aar.lastModified()) {
            unzip(aar, dir)
            stamp.text = aar.path
        }
    }
    File classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {   // resource-only AAR: an empty jar keeps every tool happy
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = classpathHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jar ->
        def x = new DefaultArtifact(a.groupId, a.artifactId + '-libs-' + jar.name - '.jar', a.version,
                a.scope, 'jar', null, new DefaultArtifactHandler('jar'))
        x.file = jar
        extra << x
    }
    File manifest = new File(dir, 'AndroidManifest.xml')
    String pkg = manifest.exists() ? javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(manifest).documentElement.getAttribute('package') : null
    File res = new File(dir, 'res')
    File aaptRes = new File(dir, 'aapt-res')
    if (res.isDirectory() && res.list().length > 0 &&
            (!aaptRes.exists() || aaptRes.lastModified() < new File(dir, '.unpacked').lastModified()
             || aaptRes.lastModified() < scriptStamp)) {
        sanitizeRes(res, aaptRes)
    }
    libs << [dir: dir, pkg: pkg, res: (res.isDirectory() && res.list().length > 0) ? aaptRes : null,
             scope: a.scope, id: "${a.groupId}:${a.artifactId}"]
}
artifacts.addAll(extra)
log.info("android: ${libs.size()} AARs on the classpath (+${extra.size()} jars from their libs/)")


// ---------------------------------------------------------------- framework package for aapt
// aapt v1 (Debian, Android 10) misreads the API 35 resources.arsc inside android-all (newer
// table format), and Debian's framework-res.apk is API 29 (no android:lStar, no
// @android:color/system_*, ...). So build a stub 'android' package for -I: every public
// resource of API 35 at its real id (read from android.R$* in android-all), attr formats and
// enum/flag values taken from the API 29 framework-res.apk (attrs newer than 29: format 'any').
File fwDir = new File(target, 'aapt-framework')
File fwApk = new File(fwDir, 'android-stub.apk')
File androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }?.file
if (androidAll == null) throw new IllegalStateException('org.robolectric:android-all must be a (provided) dependency')
if (!fwApk.exists() || fwApk.lastModified() < scriptStamp || fwApk.lastModified() < androidAll.lastModified()) {
    // API 29: attr formats and enum/flag values
    def dump = new ProcessBuilder(props['android.aapt'], 'dump', '--values', 'resources', props['android.frameworkRes'])
            .redirectErrorStream(true).start()
    def idNames = [:], attrs = [:], names29 = [:].withDefault { [:] }
    String cur = null
    dump.inputStream.eachLine('UTF-8') { line ->
        def m = line =~ /^\s+spec resource 0x([0-9a-f]{8}) android:([a-z]+)\/(\S+):/
        if (m) {
            long id = Long.parseLong(m[0][1], 16)
            if (m[0][2] == 'id') idNames[id] = m[0][3]
            names29[m[0][2]][m[0][3].replace('.', '_')] = m[0][3]
            return
        }
        m = line =~ /^\s+resource 0x[0-9a-f]{8} android:attr\/(\S+): <bag>/
        if (m) { cur = m[0][1]; attrs[cur] = [mask: 0L, values: []]; return }
        if (line =~ /^\s+resource / || line =~ /^\s+config /) { cur = null; return }
        if (cur) {
            m = line =~ /^\s+#\d+ \(Key=0x([0-9a-f]{8})\): \(\w+\) #([0-9a-f]{8})/
            if (m) {
                long key = Long.parseLong(m[0][1], 16), val = Long.parseLong(m[0][2], 16)
                if (key == 0x01000000L) attrs[cur].mask = val
                else if ((key >> 16) == 0x0102L) attrs[cur].values << [key, val]
            }
        }
    }
    dump.waitFor()
    // API 35: public names and ids
    def cl = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    def types = ['attr', 'id', 'style', 'string', 'dimen', 'color', 'array', 'drawable', 'layout', 'anim',
                 'animator', 'interpolator', 'mipmap', 'integer', 'transition', 'raw', 'bool', 'fraction',
                 'plurals', 'xml', 'menu', 'font']
    def sb = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    int count = 0
    def skipped = []
    def javaKeywords = ('abstract assert boolean break byte case catch char class const continue default do double ' +
            'else enum extends final finally float for goto if implements import instanceof int interface long native ' +
            'new package private protected public return short static strictfp super switch synchronized this throw ' +
            'throws transient try void volatile while true false null').split(' ') as Set
    types.each { t ->
        Class c
        try { c = Class.forName('android.R$' + t, false, cl) } catch (ClassNotFoundException e) { return }
        def fields = c.declaredFields.findAll { it.type == int.class && java.lang.reflect.Modifier.isStatic(it.modifiers) }
        fields*.accessible = true
        // one type name = one type id in aapt v1: skip the few 'staged' ids (e.g. attr 0x01b7xxxx in API 35)
        def typeByte = fields.collect { (it.getInt(null) >> 16) & 0xff }.countBy { it }.max { it.value }?.key
        fields.each { f ->
            int id = f.getInt(null)
            if (((id >> 16) & 0xff) != typeByte) { skipped << "${t}/${f.name}"; return }
            String n = names29[t][f.name] ?: (t == 'style' ? f.name.replace('_', '.') : f.name)
            sb << "  <public type=\"${t}\" name=\"${n}\" id=\"0x${String.format('%08x', id)}\"/>\n"
            count++
            switch (t) {
                case 'attr':
                    def a = attrs[n]
                    if (a == null) { sb << "  <attr name=\"${n}\"/>\n"; break }
                    def fmt = [[1, 'reference'], [2, 'string'], [4, 'integer'], [8, 'boolean'], [16, 'color'],
                               [32, 'float'], [64, 'dimension'], [128, 'fraction']]
                            .findAll { (a.mask & it[0]) != 0 && (a.mask & 0xffff) != 0xffff }*.get(1)
                    String kind = (a.mask & 0x20000L) ? 'flag' : ((a.mask & 0x10000L) ? 'enum' : null)
                    sb << "  <attr name=\"${n}\"" << (fmt ? " format=\"${fmt.join('|')}\"" : '') << '>'
                    if (kind) a.values.each { kv ->
                        String vn = idNames[kv[0]]
                        // aapt v1 turns enum names into ids and rejects Java keywords ('default')
                        if (vn && !(vn in javaKeywords)) sb << "<${kind} name=\"${vn}\" value=\"0x${Long.toHexString(kv[1])}\"/>"
                    }
                    sb << '</attr>\n'; break
                case 'id': sb << "  <item type=\"id\" name=\"${n}\"/>\n"; break
                case 'style': sb << "  <style name=\"${n}\" parent=\"\"/>\n"; break
                case 'string': sb << "  <string name=\"${n}\">x</string>\n"; break
                case 'dimen': sb << "  <dimen name=\"${n}\">0dp</dimen>\n"; break
                case 'color': sb << "  <color name=\"${n}\">#00000000</color>\n"; break
                case 'integer': sb << "  <integer name=\"${n}\">0</integer>\n"; break
                case 'bool': sb << "  <bool name=\"${n}\">false</bool>\n"; break
                case 'fraction': sb << "  <item type=\"fraction\" name=\"${n}\">0%</item>\n"; break
                case 'array': sb << "  <array name=\"${n}\"/>\n"; break
                case 'plurals': sb << "  <plurals name=\"${n}\"><item quantity=\"other\">x</item></plurals>\n"; break
                default: sb << "  <item type=\"${t}\" name=\"${n}\">@null</item>\n"
            }
        }
    }
    sb << '</resources>\n'
    fwDir.deleteDir()
    new File(fwDir, 'res/values').mkdirs()
    new File(fwDir, 'res/values/public.xml').setText(sb.toString(), 'UTF-8')
    new File(fwDir, 'AndroidManifest.xml').text =
            '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    def proc = new ProcessBuilder(props['android.aapt'], 'package', '-f', '-x', '-M',
            new File(fwDir, 'AndroidManifest.xml').path, '-S', new File(fwDir, 'res').path, '-F', fwApk.path)
            .redirectErrorStream(true).start()
    def out = proc.inputStream.text
    if (proc.waitFor() != 0) { log.error(out); throw new RuntimeException('aapt failed on the framework stub') }
    log.info("android: framework stub for aapt with ${count} public API ${props['android.targetSdk']} resources" +
            (skipped ? " (left out, staged ids: ${skipped.join(', ')})" : ''))
}


// ---------------------------------------------------------------- 2. aapt
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File assets = new File(base, 'src/main/assets')
File genDir = new File(target, 'generated-sources/aapt')
File apk = new File(target, 'robolectric/resources.ap_')
File rTxtDir = new File(target, 'robolectric')

def resLibs = libs.findAll { it.res }
def pkgs = libs.findAll { it.pkg && it.pkg != props['android.package'] }*.pkg.unique()

// ---------------------------------------------------------------- merged manifest
// A small stand-in for AGP's manifest merger: the app's manifest plus the components,
// permissions and meta-data of every AAR's manifest (test-scope AARs too, e.g.
// ui-test-manifest's ComponentActivity for createComposeRule), ${applicationId} replaced,
// tools:* attributes dropped, relative class names made absolute.
File mergedManifest = new File(target, 'robolectric/AndroidManifest.xml')
def mergeManifests = {
    final String ANDROID = 'http://schemas.android.com/apk/res/android'
    final String TOOLS = 'http://schemas.android.com/tools'
    def doc = xmlIn(manifest)
    def root = doc.documentElement
    String appPkg = root.getAttribute('package')
    def app = children(root).find { it.tagName == 'application' }
    if (app == null) { app = doc.createElement('application'); root.appendChild(app) }
    def key = { el -> el.tagName + ':' + el.getAttributeNS(ANDROID, 'name') }
    def have = (children(app) + children(root)).collect { key(it) } as Set
    def clean
    clean = { el, String libPkg ->
        def attrs = el.attributes
        for (int i = attrs.length - 1; i >= 0; i--) {
            def at = attrs.item(i)
            if (at.namespaceURI == TOOLS || (at.nodeName.startsWith('xmlns:') && at.nodeValue == TOOLS)) { el.removeAttributeNode(at); continue }
            at.nodeValue = at.nodeValue.replace('${applicationId}', appPkg)
        }
        String n = el.getAttributeNS(ANDROID, 'name')
        if (n.startsWith('.') && el.tagName in ['activity', 'activity-alias', 'service', 'receiver', 'provider'])
            el.setAttributeNS(ANDROID, 'android:name', libPkg + n)
        children(el).each { clean(it, libPkg) }
    }
    libs.each { lib ->
        File lm = new File(lib.dir, 'AndroidManifest.xml')
        if (!lm.exists()) return
        def ld = xmlIn(lm)
        def lroot = ld.documentElement
        children(lroot).findAll { it.tagName in ['uses-permission', 'permission'] }.each { el ->
            if (have.add(key(el))) { def n = doc.importNode(el, true); clean(n, lib.pkg); root.insertBefore(n, app) }
        }
        def lapp = children(lroot).find { it.tagName == 'application' }
        if (lapp) children(lapp).findAll { it.tagName in ['activity', 'activity-alias', 'service', 'receiver', 'provider', 'meta-data', 'uses-library'] }.each { el ->
            def n = doc.importNode(el, true); clean(n, lib.pkg)
            if (have.add(key(n))) app.appendChild(n)
        }
    }
    xmlOut(doc, mergedManifest)
}


// up to date?  (newest input vs apk)
def newest
newest = { File f -> f.exists() ? (f.isDirectory() ? (f.listFiles().collect { newest(it) } + [f.lastModified()]).max() : f.lastModified()) : 0L }
long inputs = ([manifest, appRes, assets, new File(base, 'pom.xml'), new File(base, 'build/android.groovy')] +
        libs.collect { new File(it.dir, '.unpacked') }).collect { newest(it) }.max()
File aaptR = new File(target, 'aapt-r')   // aapt's own R.java output (app package)
if (!apk.exists() || apk.lastModified() < inputs || !aaptR.exists()) {
    aaptR.deleteDir(); aaptR.mkdirs(); apk.parentFile.mkdirs()
    mergeManifests()
    def cmd = [props['android.aapt'], 'package', '-f', '-m',
               '--auto-add-overlay', '--no-version-vectors',
               '--min-sdk-version', props['android.minSdk'],
               '--target-sdk-version', props['android.targetSdk'],
               '-M', mergedManifest.path,
               '--custom-package', props['android.package'],
               '-I', fwApk.path,
               '-J', aaptR.path,
               '--output-text-symbols', rTxtDir.path,
               '-F', apk.path]
    if (appRes.isDirectory()) {
        File appAaptRes = new File(target, 'aapt-app-res')
        sanitizeRes(appRes, appAaptRes)
        cmd += ['-S', appAaptRes.path]
    }
    resLibs.each { cmd += ['-S', it.res.path] }
    // assets: the app's win over the AARs' (first copy wins)
    File mergedAssets = new File(target, 'robolectric/assets')
    mergedAssets.deleteDir()
    ([assets] + libs.collect { new File(it.dir, 'assets') }).findAll { it.isDirectory() }.each { dir ->
        dir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            File dst = new File(mergedAssets, dir.toPath().relativize(f.toPath()).toString())
            if (!dst.exists()) { dst.parentFile.mkdirs(); java.nio.file.Files.copy(f.toPath(), dst.toPath()) }
        }
    }
    if (mergedAssets.isDirectory()) cmd += ['-A', mergedAssets.path]
    log.info("android: aapt with ${resLibs.size()} library res dirs")
    new File(target, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
    def proc = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def out = proc.inputStream.text
    int rc = proc.waitFor()
    def interesting = out.readLines().findAll { !it.contains('warning: string') }
    if (rc != 0) {
        aaptR.deleteDir()
        log.error(interesting.join('\n'))
        throw new RuntimeException("aapt failed ($rc)")
    }
    if (interesting) log.info(interesting.take(20).join('\n'))
} else {
    log.info('android: resources up to date')
}

// R classes, every build (cheap; a file is only rewritten when its text changes, so the
// compilers see no change). The app's R.java is aapt's; the AARs' R classes are made like
// AGP does: one per AAR package with only the symbols of the AAR's R.txt, values from the
// app's R.txt (aapt --extra-packages would copy ALL ~7,000 symbols into every package:
// 2.6 MB of Java per AAR). A package whose R.java is already among the sources (a checked-in
// R class) is left out.
File stagedSrc = new File(project.build.directory, 'staged-src')
// the staged copy keeps the repo layout: src/main/java/... and stubs/<name>/...
def sourceRoots = [new File(stagedSrc, 'src/main/java')] + (new File(stagedSrc, 'stubs').listFiles()?.findAll { it.directory } ?: [])
def inSources = { String rel -> sourceRoots.any { new File(it, rel).exists() } }
def keep = [] as Set
def writeIfChanged = { File f, String text ->
    keep << f.canonicalPath
    if (!f.exists() || f.getText('UTF-8') != text) { f.parentFile.mkdirs(); f.setText(text, 'UTF-8') }
}
String appRPath = props['android.package'].replace('.', '/') + '/R.java'
if (!inSources(appRPath)) writeIfChanged(new File(genDir, appRPath), new File(aaptR, appRPath).getText('UTF-8'))
// the modules' R classes (android.rPackages): copies of the app's R, as the one resource table holds them all
String appRText = new File(aaptR, appRPath).getText('UTF-8')
(props['android.rPackages'] ?: '').split(',')*.trim().findAll { it }.each { pkg ->
    writeIfChanged(new File(genDir, pkg.replace('.', '/') + '/R.java'),
            appRText.replaceFirst(/package [\w.]+;/, "package ${pkg};"))
}
def appSymbols = [:]
new File(rTxtDir, 'R.txt').eachLine('UTF-8') { l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) appSymbols["${m[0][2]}/${m[0][3]}"] = [m[0][1], m[0][4]]
}
int missingSymbols = 0
def missingNames = []
int generated = 0
libs.findAll { it.pkg && it.pkg != props['android.package'] }.groupBy { it.pkg }.each { pkg, group ->
    String rPath = pkg.replace('.', '/') + '/R.java'
    if (inSources(rPath)) { log.info("android: ${pkg}.R comes from the sources"); return }
    def wanted = new TreeMap().withDefault { new TreeSet() }
    group.each { lib ->
        File lr = new File(lib.dir, 'R.txt')
        if (lr.exists()) lr.eachLine('UTF-8') { l ->
            def m = l =~ /^int(?:\[\])? (\w+) (\w+) /
            if (m) wanted[m[0][1]] << m[0][2]
        }
    }
    def sb = new StringBuilder("/* generated by build/android.groovy from R.txt */\npackage ${pkg};\n\npublic final class R {\n  private R() {}\n")
    wanted.each { type, names ->
        sb << "  public static final class ${type} {\n    private ${type}() {}\n"
        names.each { n ->
            def v = appSymbols["${type}/${n}"]
            if (v == null) { missingSymbols++; if (missingNames.size() < 30) missingNames << "${pkg}:${type}/${n}"; return }
            sb << (v[0] == 'int[]' ? "    public static final int[] ${n} = ${v[1]};\n" : "    public static final int ${n} = ${v[1]};\n")
        }
        sb << '  }\n'
    }
    sb << '}\n'
    writeIfChanged(new File(genDir, rPath), sb.toString())
    generated++
}
if (genDir.exists()) genDir.eachFileRecurse(groovy.io.FileType.FILES) { if (!(it.canonicalPath in keep)) it.delete() }
log.info("android: R classes for the app and ${generated} AAR packages")
if (missingSymbols) log.debug("android: ${missingSymbols} symbols of AAR R.txt files are not in the app's R.txt (left out): ${missingNames.join(', ')}")
project.addCompileSourceRoot(genDir.path)

// ---------------------------------------------------------------- 3. Robolectric test config
File cfgDir = new File(target, 'generated-test-resources/robolectric')
File cfg = new File(cfgDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def p = new Properties()
p['android_merged_manifest'] = mergedManifest.absolutePath
p['android_resource_apk'] = apk.absolutePath
p['android_custom_package'] = props['android.package']
// Robolectric 4.18 reads only these three keys (assets travel inside the apk: aapt -A)
cfg.withWriter('UTF-8') { w -> p.store(w, 'generated by build/android.groovy') }
def r = new Resource(); r.directory = cfgDir.path
project.addTestResource(r)
