#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs that
maven-dependency-plugin copied to target/aar and target/aar-test, puts their
classes on the class paths, links every resource with Debian's aapt into
target/resources.ap_ (the app's R in target/generated-sources/r) and writes an
R class for each library package from its R.txt with the app's ids."""
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET = "target"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = "src/main/AndroidManifest.xml"


def unpack(aar_dir, into, classes_dir):
    """Unzips each AAR of aar_dir into into/NAME and its jars into classes_dir."""
    unpacked = []
    if not os.path.isdir(aar_dir):
        return unpacked
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(into, name[:-4])
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir, [m for m in z.namelist() if not m.startswith("META-INF/")])
        unpacked.append(dest)
    return unpacked


def rewrite_values(res_dir):
    """Debian's aapt v1 reads neither <id name=…/> nor a format on android: attrs in styleables."""
    values = [d for d in os.listdir(res_dir) if d.startswith("values")]
    for d in values:
        for f in os.listdir(os.path.join(res_dir, d)):
            path = os.path.join(res_dir, d, f)
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            new = re.sub(r"<id\s+name=", '<item type="id" name=', text)
            new = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                         lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
            if new != text:
                with open(path, "w", encoding="utf-8") as fh:
                    fh.write(new)


def forward_ids(res_dirs, out_dir):
    """Declares every @id/x, so that a use before its @+id/x links."""
    ids = set()
    for res in res_dirs:
        for root, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml"):
                    with open(os.path.join(root, f), encoding="utf-8", errors="replace") as fh:
                        ids.update(re.findall(r'"@id/([A-Za-z0-9_.]+)"', fh.read()))
    os.makedirs(os.path.join(out_dir, "values"), exist_ok=True)
    with open(os.path.join(out_dir, "values", "ids.xml"), "w", encoding="utf-8") as fh:
        fh.write("<resources>\n")
        for i in sorted(ids):
            fh.write(f'  <item type="id" name="{i}"/>\n')
        fh.write("</resources>\n")


def read_symbols(path):
    """R.txt lines: 'int TYPE NAME VALUE' or 'int[] styleable NAME { … }'."""
    symbols = {}
    with open(path, encoding="utf-8") as fh:
        for line in fh:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def library_r(aar, app_symbols, out_root):
    r_txt = os.path.join(aar, "R.txt")
    if not os.path.isfile(r_txt) or os.path.getsize(r_txt) == 0:
        return
    with open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8") as fh:
        package = re.search(r'package="([^"]+)"', fh.read()).group(1)
    by_type = {}
    for (kind, name) in read_symbols(r_txt):
        if (kind, name) in app_symbols:
            java_type, value = app_symbols[(kind, name)]
            by_type.setdefault(kind, []).append((java_type, name, value))
    out = os.path.join(out_root, *package.split("."))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w", encoding="utf-8") as fh:
        fh.write(f"package {package};\n\npublic final class R {{\n")
        for kind in sorted(by_type):
            fh.write(f"  public static final class {kind} {{\n")
            for java_type, name, value in by_type[kind]:
                fh.write(f"    public static final {java_type} {name} = {value};\n")
            fh.write("  }\n")
        fh.write("}\n")


def main():
    aars = unpack(os.path.join(TARGET, "aar"), os.path.join(TARGET, "aar-res"), os.path.join(TARGET, "classes"))
    runtime = {os.path.basename(a) for a in aars}
    test_dir = os.path.join(TARGET, "aar-test")
    if os.path.isdir(test_dir):
        for name in os.listdir(test_dir):
            if name[:-4] in runtime:
                os.remove(os.path.join(test_dir, name))
    unpack(test_dir, os.path.join(TARGET, "aar-test-res"), os.path.join(TARGET, "test-classes"))

    lib_res = [os.path.join(a, "res") for a in aars if os.path.isdir(os.path.join(a, "res"))]
    for res in lib_res:
        rewrite_values(res)
    generated = os.path.join(TARGET, "generated-res")
    forward_ids(["src/main/res"] + lib_res, generated)

    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-S", "src/main/res", "-S", generated]
    for res in lib_res:
        cmd += ["-S", res]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["-J", r_dir, "--output-text-symbols", TARGET, "-F", os.path.join(TARGET, "resources.ap_")]
    if subprocess.call(cmd) != 0:
        sys.exit("aapt failed")

    app_symbols = read_symbols(os.path.join(TARGET, "R.txt"))
    lib_dir = os.path.join(TARGET, "generated-sources", "libr")
    shutil.rmtree(lib_dir, ignore_errors=True)
    for aar in aars:
        library_r(aar, app_symbols, lib_dir)


if __name__ == "__main__":
    main()
