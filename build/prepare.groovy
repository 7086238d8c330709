// Runs in Maven's initialize phase (gmavenplus). Three steps:
// 1. every AAR dependency: its classes.jar (and libs/*.jar) go on the class path, its res/ is kept for aapt;
// 2. src/main/java is copied to target/joined-src, less the files listed in build/not-joined.txt;
// 3. Debian's aapt makes R.java for the app and each library package, and the resource package
//    (target/resources.ap_) that Robolectric loads through com/android/tools/test_config.properties.
import java.nio.file.*
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir.toPath()
def target = Paths.get(project.build.directory)
def jarHandler = new DefaultArtifactHandler("aar")
jarHandler.extension = "jar"
jarHandler.addedToClasspath = true

// Debian's aapt is the Android 10 one and links against Android 10's framework-res.apk: library
// resources written for aapt2 and newer platforms are brought to its form (macros inlined, <id> as
// <item type="id">, no repeated attr in a styleable, no folders for API 30 and up, no newer attributes).
NEWER_ATTRS = ["lStar"]
void sanitize(File res) {
    res.eachDir { d -> if (d.name =~ /-v(3\d|[4-9]\d)(-|$)/) d.deleteDir() }
    def xmls = []
    res.eachFileRecurse { if (it.name.endsWith(".xml")) xmls << it }
    def macros = [:]
    xmls.each { f -> (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2].trim() } }
    xmls.each { f ->
        def t = f.text
        def before = t
        t = t.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, "")
        for (int i = 0; i < 5 && t.contains("@macro/"); i++)
            t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros[name] ?: all }
        t = t.replaceAll(/<id name=/, '<item type="id" name=')
        t = t.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
        t = t.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
        if (f.parentFile.name.startsWith("layout")) t = t.replace('"@id/', '"@+id/')
        NEWER_ATTRS.each { a ->
            t = t.replaceAll(/\s*<attr name="android:${a}"\s*\/>/, "")
            t = t.replaceAll(/\s+android:${a}="[^"]*"/, "")
        }
        t = t.replaceAll(/(?s)<declare-styleable.*?<\/declare-styleable>/) { block ->
            def seen = [] as Set
            block.replaceAll(/\s*<attr[^>]*?name="([^"]+)"[^>]*\/>/) { all, name -> seen.add(name) ? all : "" }
        }
        if (t != before) f.text = t
    }
}

def libRes = []
def libPackages = [] as LinkedHashSet
def extraJars = []
project.artifacts.findAll { it.type == "aar" }.each { a ->
    def dir = target.resolve("aar").resolve("${a.groupId}/${a.artifactId}")
    def classes = dir.resolve("classes.jar")
    def stamp = dir.resolve(".from-" + a.version)
    if (!Files.exists(stamp)) {
        dir.toFile().deleteDir()
        Files.createDirectories(dir)
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                def n = e.name
                if (n == "classes.jar" || n == "AndroidManifest.xml" || n.startsWith("res/") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    def out = dir.resolve(n)
                    Files.createDirectories(out.parent)
                    zip.getInputStream(e).withCloseable { Files.copy(it, out, StandardCopyOption.REPLACE_EXISTING) }
                }
            }
        }
        if (!Files.exists(classes)) new java.util.jar.JarOutputStream(Files.newOutputStream(classes)).close()
        if (Files.isDirectory(dir.resolve("res"))) sanitize(dir.resolve("res").toFile())
        Files.createFile(stamp)
    }
    a.file = classes.toFile()
    a.artifactHandler = jarHandler
    def libs = dir.resolve("libs")
    if (Files.isDirectory(libs)) libs.toFile().eachFile { f ->
        def extra = new DefaultArtifact(a.groupId, a.artifactId + "-" + f.name - ".jar", a.version, a.scope, "jar", null, jarHandler)
        extra.file = f
        extraJars << extra
    }
    def res = dir.resolve("res")
    if (Files.isDirectory(res) && res.toFile().list().length > 0) {
        libRes << res
        def manifest = dir.resolve("AndroidManifest.xml").toFile().text
        libPackages << (manifest =~ /package="([^"]+)"/)[0][1]
    }
}
if (extraJars) {
    def all = new LinkedHashSet(project.artifacts)
    all.addAll(extraJars)
    project.artifacts = all
}

// Sources that compile: all of src/main/java but the files not yet joined.
// -Djoining=FILE: the files listed there are compiled as well (a trial of files before they leave the list).
def listed = { File f -> f.readLines()*.trim().findAll { it && !it.startsWith("#") } as Set }
def notJoined = listed(base.resolve("build/not-joined.txt").toFile())
def joining = session.userProperties.getProperty("joining") ?: session.systemProperties.getProperty("joining")
if (joining) notJoined -= listed(new File(joining))
def srcRoot = base.resolve("src/main/java")
def joined = target.resolve("joined-src")
joined.toFile().deleteDir()
Files.walk(srcRoot).filter { Files.isRegularFile(it) }.each { p ->
    def rel = base.relativize(p).toString().replace('\\', '/')
    if (rel in notJoined) return
    def out = joined.resolve(srcRoot.relativize(p).toString())
    Files.createDirectories(out.parent)
    Files.copy(p, out)
}

// R.java and the resource package.
// -Dapp.main=DIR links the AndroidManifest.xml and res/ of another folder in place of src/main's.
def mainProperty = session.userProperties.getProperty("app.main")
def appMain = mainProperty ? Paths.get(mainProperty) : base.resolve("src/main")
def manifest = appMain.resolve("AndroidManifest.xml")
def rDir = target.resolve("r-src")
rDir.toFile().deleteDir()
Files.createDirectories(rDir)
if (Files.exists(manifest)) {
    def apk = target.resolve("resources.ap_")
    def cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-J", rDir.toString(), "-M", manifest.toString(), "-F", apk.toString(),
               "-I", "/usr/share/android-framework-res/framework-res.apk"]
    def appRes = appMain.resolve("res")
    if (Files.isDirectory(appRes)) cmd += ["-S", appRes.toString()]
    libRes.each { cmd += ["-S", it.toString()] }
    def assets = base.resolve("src/main/assets")
    if (Files.isDirectory(assets)) cmd += ["-A", assets.toString()]
    if (libPackages) cmd += ["--extra-packages", libPackages.join(":")]
    def proc = cmd.execute()
    def err = new StringBuilder()
    proc.consumeProcessOutput(err, err)
    if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + err)
    // The library code still reads the styleable index of each newer attribute taken out above (androidx.core's
    // ColorStateListItem_android_lStar): it gets the index of the library's own attribute of that name.
    rDir.toFile().eachFileRecurse { f ->
        if (f.name != "R.java") return
        def t = f.text
        NEWER_ATTRS.each { a ->
            t = t.replaceAll(/(?m)^(\s*public static final int (\w+)_${a} = (\d+);)$/) { all, line, styleable, index ->
                t.contains("int ${styleable}_android_${a} ") ? line : "${line}\n        public static final int ${styleable}_android_${a} = ${index};"
            }
        }
        f.text = t
    }
    // The R classes (the app's, and the libraries', which hold the same ids) are compiled here once per
    // change of the resources, into target/r-classes on the class path, not by every compile of the app.
    def appPackage = (Files.readString(manifest) =~ /package="([^"]+)"/)[0][1]
    def appR = rDir.resolve(appPackage.replace('.', '/') + "/R.java").toFile()
    def rClasses = target.resolve("r-classes")
    def stamp = rClasses.resolve(".stamp")
    def hash = java.security.MessageDigest.getInstance("SHA-1").digest(appR.bytes).encodeHex().toString()
    def rSources = []
    rDir.toFile().eachFileRecurse { if (it.name == "R.java") rSources << it }
    if (!Files.exists(stamp) || stamp.toFile().text != hash) {
        rClasses.toFile().deleteDir()
        Files.createDirectories(rClasses)
        def javac = javax.tools.ToolProvider.systemJavaCompiler
        if (javac.run(null, null, null, *(["-nowarn", "-d", rClasses.toString()] + rSources*.path)) != 0)
            throw new IllegalStateException("javac of the R classes failed")
        stamp.toFile().text = hash
    }
    rDir.toFile().deleteDir()
    def rArtifact = new DefaultArtifact("local", "library-r", "1", "compile", "jar", null, jarHandler)
    rArtifact.file = rClasses.toFile()
    def all = new LinkedHashSet(project.artifacts)
    all << rArtifact
    project.artifacts = all
    // Maven resolves each compiling plugin's class path again from the pom, which drops the artifact above:
    // the R classes are copied into the output folder, which is on every class path.
    def output = Paths.get(project.build.outputDirectory)
    rClasses.toFile().eachFileRecurse { f ->
        if (!f.name.endsWith(".class")) return
        def copy = output.resolve(rClasses.relativize(f.toPath()))
        Files.createDirectories(copy.parent)
        Files.copy(f.toPath(), copy, StandardCopyOption.REPLACE_EXISTING)
    }
    def config = target.resolve("test-config/com/android/tools/test_config.properties")
    Files.createDirectories(config.parent)
    config.toFile().text = "android_resource_apk=${apk}\nandroid_merged_manifest=${manifest}\n" +
            (Files.isDirectory(assets) ? "android_merged_assets=${assets}\n" : "")
}
