#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources (see pom.xml).

1. Copies src/main/java to target/src, less the files that build/excluded.txt lists.
2. Unpacks the classes of every AAR that maven-dependency-plugin copied: target/aars/main into
   target/classes, the test-only ones into target/test-classes (META-INF/services merged).
3. Links src/main/res with every AAR's res/ by Debian's aapt: R.java for the app's package and each
   AAR's package into target/generated-sources/r, the resource table into target/resources.ap_.
4. Writes the file through which Robolectric finds the manifest and the resources.
"""
import io, os, re, shutil, subprocess, zipfile

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(TOP, "target")
SRC = os.path.join(TOP, "src", "main", "java")
MANIFEST = os.path.join(TOP, "src", "main", "AndroidManifest.xml")
RES = os.path.join(TOP, "src", "main", "res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "ai.jachin.app"


def excluded():
    """Paths (a trailing / takes a whole folder) relative to src/main/java; the rest of a line is why."""
    paths = []
    for line in open(os.path.join(TOP, "build", "excluded.txt"), encoding="utf-8"):
        line = line.strip()
        if line and not line.startswith("#"):
            paths.append(line.split()[0])
    return paths


def copy_sources():
    out = os.path.join(TARGET, "src")
    shutil.rmtree(out, ignore_errors=True)
    skip = excluded()
    for folder, _, names in os.walk(SRC):
        for name in names:
            path = os.path.relpath(os.path.join(folder, name), SRC).replace(os.sep, "/")
            if any(path == p or (p.endswith("/") and path.startswith(p)) for p in skip):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(path)), exist_ok=True)
            shutil.copy2(os.path.join(SRC, path), os.path.join(out, path))


def unpack_jar(data, into, services):
    with zipfile.ZipFile(data) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if entry.is_dir() or re.match(r"META-INF/.*\.(SF|RSA|DSA)$|META-INF/MANIFEST.MF$", name):
                continue
            if name.startswith("META-INF/services/"):
                services.setdefault(name, []).append(jar.read(name).decode())
                continue
            path = os.path.join(into, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(jar.read(entry))


def unpack_aars(aars, into):
    services = {}
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == "classes.jar" or re.match(r"libs/[^/]+\.jar$", name):
                    unpack_jar(io.BytesIO(z.read(name)), into, services)
    for name, parts in services.items():
        path = os.path.join(into, name)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write("\n".join(p.strip() for p in parts) + "\n")


def framework_attrs():
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", dump))


def prepare_res(aar, into, known):
    """aapt v1 reads neither <id name=".."/> nor framework attributes newer than its framework-res:
    the first becomes <item type="id">, the others a local attr in styleables, dropped elsewhere."""
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        has_r = "R.txt" in z.namelist() and z.read("R.txt").strip()
        if not names:
            return package, None, has_r
        for name in names:
            data = z.read(name)
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
                newer = lambda m: m.group(1) not in known

                def styleable(m):
                    return m.group(0) if not newer(m) else '<attr name="%s"/>' % m.group(1)
                text = re.sub(r'<attr name="android:(\w+)"\s*/>', styleable, text)
                text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>',
                              lambda m: "" if newer(m) else m.group(0), text)
                text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if newer(m) else m.group(0), text)
                data = text.encode("utf-8")
            path = os.path.join(into, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)
    return package, os.path.join(into, "res"), has_r


def link(aars):
    known = framework_attrs()
    folders, packages = [], []
    for aar in aars:
        name = os.path.splitext(os.path.basename(aar))[0]
        package, res, has_r = prepare_res(aar, os.path.join(TARGET, "aar-res", name), known)
        if res:
            folders.append(res)
        if has_r and package != PACKAGE and package not in packages:
            packages.append(package)
    out = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST,
               "-I", FRAMEWORK, "-J", out, "-F", os.path.join(TARGET, "resources.ap_"),
               "--extra-packages", ":".join(packages), "-S", RES]
    for folder in folders:
        command += ["-S", folder]
    subprocess.run(command, check=True)


def main():
    copy_sources()
    main_dir, test_dir = os.path.join(TARGET, "aars", "main"), os.path.join(TARGET, "aars", "test")
    main_aars = sorted(os.path.join(main_dir, n) for n in os.listdir(main_dir))
    test_aars = sorted(os.path.join(test_dir, n) for n in os.listdir(test_dir)
                       if not os.path.exists(os.path.join(main_dir, n)))
    unpack_aars(main_aars, os.path.join(TARGET, "classes"))
    unpack_aars(test_aars, os.path.join(TARGET, "test-classes"))
    link(main_aars + test_aars)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, os.path.join(TARGET, "resources.ap_"), PACKAGE))


if __name__ == "__main__":
    main()
