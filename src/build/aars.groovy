// Runs in generate-sources (gmavenplus). Driven only by the resolved dependency set:
//  - unzips every resolved <type>aar</type> artifact into target/aars/<g>_<a>
//  - adds its classes.jar and libs/*.jar to the project's artifacts (same scope) => compile, test-compile, surefire
//  - runs aapt v1 over src/main/res + every AAR res/ => R.java (app + all AAR packages), resources apk
//  - writes com/android/tools/test_config.properties for Robolectric
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
def handler = new DefaultArtifactHandler('jar')
handler.extension = 'jar'; handler.language = 'java'; handler.addedToClasspath = true

def aars = project.artifacts.findAll { it.type == 'aar' }          // resolution order: dependents first
def added = []
def resDirs = []
def pkgs = new LinkedHashSet<String>()
aars.each { a ->
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.version')
    if (!stamp.exists() || stamp.text != a.version) {
        ant.delete(dir: dir, quiet: true)
        ant.unzip(src: a.file, dest: dir)
        sanitizeForAapt1(new File(dir, 'res'))
        stamp.text = a.version
    }
    def jars = []
    if (new File(dir, 'classes.jar').exists()) jars << new File(dir, 'classes.jar')
    def libs = new File(dir, 'libs')
    if (libs.isDirectory()) libs.listFiles().findAll { it.name.endsWith('.jar') }.sort().each { jars << it }
    jars.eachWithIndex { f, i ->
        def x = new DefaultArtifact('aar.' + a.groupId, a.artifactId + (i ? "-lib$i" : ''), a.version, a.scope, 'jar', null, handler)
        x.file = f
        added << x
    }
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) resDirs << res
    def mf = new File(dir, 'AndroidManifest.xml')
    def rtxt = new File(dir, 'R.txt')        // only libraries that have resources need an R class
    if (mf.exists() && rtxt.length() > 0) pkgs << new groovy.xml.XmlSlurper().parse(mf).@package.text()
}
// AAPT2-only syntax that aapt v1 rejects -> equivalent aapt v1 syntax (only touches the unpacked copies)
def sanitizeForAapt1(File res) {
    if (!res.isDirectory()) return
    res.eachDir { d ->
        if (!d.name.startsWith('values')) {   // forward references to ids defined later in the file
            d.eachFileMatch(~/.*\.xml/) { f ->
                def t = f.getText('UTF-8')
                if (t.contains('"@id/')) { f.setText(t.replace('"@id/', '"@+id/'), 'UTF-8'); log.info("sanitized ${f}") }
            }
            return
        }
        d.eachFileMatch(~/.*\.xml/) { f ->
            def t = f.getText('UTF-8'), o = t
            t = t.replaceAll(/<id(\s+name="[^"]*")\s*\/>/, '<item type="id"$1/>')                    // <id name=".."/>
            t = t.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:[^"]*")/, '<attr $1')          // re-typed android: attrs
            t = t.replaceAll(/<attr\s+(name="android:[^"]*")\s+format="[^"]*"/, '<attr $1')
            if (t != o) { f.setText(t, 'UTF-8'); log.info("sanitized ${f}") }
        }
    }
}

// MojoExecutor calls project.setArtifactFilter() before every mojo, which rebuilds project.artifacts from the
// private resolvedArtifacts set => add the jars there, not to project.artifacts
def resolved = new LinkedHashSet(project.@resolvedArtifacts)
resolved.addAll(added)
project.setResolvedArtifacts(resolved)

log.info("aars: ${aars.size()} unpacked, ${resDirs.size()} with res/, packages: ${pkgs.size()}")

// ---- aapt ----
def appPkg = project.properties['app.package']
def extra = (project.properties['aapt.extra.packages'] ?: '').split(':').findAll { it }
pkgs.addAll(extra); pkgs.remove(appPkg)
def rDir = new File(target, 'generated-sources/r'); rDir.mkdirs()
def apk = new File(target, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.path,
           '-I', project.properties['framework.res'],
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
cmd += ['-J', rDir.path, '--extra-packages', pkgs.join(':'), '-F', apk.path,
        '--output-text-symbols', target.path]
new File(target, 'aapt-cmd.txt').text = cmd.join(' ')
def p = cmd.execute()
def out = new StringBuffer(), err = new StringBuffer()
p.waitForProcessOutput(out, err)
if (out) log.info(out.toString())
if (p.exitValue() != 0) throw new RuntimeException("aapt failed (${p.exitValue()}):\n" + err)
if (err) log.warn(err.toString())
project.addCompileSourceRoot(rDir.path)
project.addCompileSourceRoot(new File(base, 'stubs').path)   // stand-ins for what no registry serves

// ---- Robolectric build-system API properties ----
def tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = """android_resource_apk=${apk.path}
android_merged_manifest=${manifest.path}
android_custom_package=${project.properties['r.package']}
"""
