#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars,
puts their classes on the compile classpath, runs Debian's aapt to make the app's R and resource
package, writes an R class for each library package, and writes the config Robolectric reads.

Usage: android_resources.py <basedir> <framework-res.apk>
"""
import os, re, shutil, subprocess, sys, zipfile

base, framework = sys.argv[1], sys.argv[2]
target = os.path.join(base, "target")
unpacked = os.path.join(target, "aar")
gen = os.path.join(target, "generated-sources", "r")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(base, "src", "main", "res")
assets = os.path.join(base, "src", "main", "assets")
app_package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)


def unpack_jar(jar, into):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith(".class") and not name.startswith("META-INF/"):
                z.extract(name, into)


def fix_resource_xml(res_dir):
    """Debian's aapt (v1) rejects some XML written for aapt2: rewrite the unpacked copies."""
    for root, _, files in os.walk(res_dir):
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
            if os.path.basename(root).startswith("layout"):
                new = re.sub(r'"@id/', '"@+id/', new)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def unpack_aars(folder, class_dir, skip=()):
    libs = []
    for aar in sorted(os.listdir(folder)):
        if not aar.endswith(".aar") or aar in skip:
            continue
        out = os.path.join(unpacked, aar[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(folder, aar)) as z:
                z.extractall(out)
            if os.path.isdir(os.path.join(out, "res")):
                fix_resource_xml(os.path.join(out, "res"))
        jars = [os.path.join(out, "classes.jar")]
        if os.path.isdir(os.path.join(out, "libs")):
            jars += [os.path.join(out, "libs", j) for j in sorted(os.listdir(os.path.join(out, "libs")))
                     if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                unpack_jar(jar, class_dir)
        libs.append(out)
    return libs


def read_symbols(path):
    """R.txt lines: '<type> <class> <name> <value>'."""
    symbols = []
    if os.path.isfile(path):
        for line in open(path, encoding="utf-8"):
            parts = line.strip().split(" ", 3)
            if len(parts) == 4:
                symbols.append(parts)
    return symbols


def write_r(package, symbols, values):
    by_class = {}
    for kind, cls, name, _ in symbols:
        key = (cls, name)
        if key in values and values[key][0] == kind:
            by_class.setdefault(cls, []).append((kind, name, values[key][1]))
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as out:
        out.write(f"/* Written by build/android_resources.py from aapt's symbols. */\npackage {package};\n\n")
        out.write("public final class R {\n")
        for cls in sorted(by_class):
            out.write(f"    public static final class {cls} {{\n")
            for kind, name, value in by_class[cls]:
                if kind == "int[]":
                    out.write(f"        public static final int[] {name} = {value};\n")
                else:
                    out.write(f"        public static final int {name} = {value};\n")
            out.write("    }\n")
        out.write("}\n")


os.makedirs(classes, exist_ok=True)
os.makedirs(test_classes, exist_ok=True)
main_libs = unpack_aars(os.path.join(target, "aars"), classes)
unpack_aars(os.path.join(target, "aars-all"), test_classes, skip=set(os.listdir(os.path.join(target, "aars"))))

res_dirs = [d for d in (os.path.join(lib, "res") for lib in main_libs) if os.path.isdir(d)]
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
symbols_dir = os.path.join(target, "r-symbols")
os.makedirs(symbols_dir, exist_ok=True)
apk = os.path.join(target, "resources.ap_")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", framework, "-J", gen, "-F", apk,
           "--output-text-symbols", symbols_dir]
if os.path.isdir(app_res):
    command += ["-S", app_res]
for d in res_dirs:
    command += ["-S", d]
if os.path.isdir(assets):
    # Debian's aapt (v1) refuses asset names outside ASCII (the articles' folders, such as 古城/):
    # it packages the others, and those are added to its package after it.
    staged = os.path.join(target, "aapt-assets")
    shutil.rmtree(staged, ignore_errors=True)
    shutil.copytree(assets, staged, ignore=lambda folder, names: [n for n in names if not n.isascii()])
    command += ["-A", staged]
subprocess.run(command, check=True)
if os.path.isdir(assets):
    with zipfile.ZipFile(apk, "a") as package:
        for root, _, files in os.walk(assets):
            for f in files:
                name = os.path.relpath(os.path.join(root, f), assets).replace(os.sep, "/")
                if not name.isascii():
                    package.write(os.path.join(root, f), "assets/" + name)

values = {}
for kind, cls, name, value in read_symbols(os.path.join(symbols_dir, "R.txt")):
    values[(cls, name)] = (kind, value)
done = {app_package}
for lib in main_libs:
    lib_manifest = os.path.join(lib, "AndroidManifest.xml")
    if not os.path.isfile(lib_manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(lib_manifest, encoding="utf-8").read()).group(1)
    if package in done:
        continue
    done.add(package)
    write_r(package, read_symbols(os.path.join(lib, "R.txt")), values)

config = os.path.join(test_classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as out:
    out.write(f"android_merged_manifest={manifest}\n")
    out.write(f"android_merged_assets={assets}\n")
    out.write(f"android_resource_apk={apk}\n")
    out.write(f"android_custom_package={app_package}\n")
