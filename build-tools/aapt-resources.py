#!/usr/bin/env python3
"""Compiles the app's resources and assets with Debian's aapt so that every resource keeps the id
that the committed R.java files give it, and tells Robolectric where they are.

Usage: aapt-resources.py BASEDIR BUILDDIR
The manifest gets the application id of the app's BuildConfig, the resources keep the package of
its R. Writes BUILDDIR/resources.ap_ and BUILDDIR/test-classes/com/android/tools/test_config.properties.
"""
import glob, os, re, subprocess, sys, zipfile
from xml.etree import ElementTree

base, build = (os.path.abspath(a) for a in sys.argv[1:3])
package = "io.nordetor.android.v01ce"
build_config = open(os.path.join(base, "src/main/java/io/nordetor/android/v01ce/BuildConfig.java")).read()
application_id = re.search(r'APPLICATION_ID = "([^"]+)"', build_config).group(1)
res, assets = os.path.join(base, "src/main/res"), os.path.join(base, "src/main/assets")
manifest = os.path.join(base, "src/main/AndroidManifest.xml")

# The ids of the committed R.java files, by (type, name).
ids = {}
for path in glob.glob(os.path.join(base, "src/main/java/**/R.java"), recursive=True):
    rtype = None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"class (\w+)\s*\{", line)
        if m:
            rtype = m.group(1)
        m = re.search(r"static (?:final )?int (\w+) = (-?\d+|0x[0-9a-fA-F]+);", line)
        if m and rtype:
            ids[(rtype, m.group(1))] = int(m.group(2), 0)

# The resources that src/main/res defines.
defined = set()
for folder in glob.glob(os.path.join(res, "*")):
    rtype = os.path.basename(folder).split("-")[0]
    for path in glob.glob(os.path.join(folder, "*")):
        if rtype == "values":
            for item in ElementTree.parse(path).getroot():
                kind = item.get("type") if item.tag == "item" else item.tag
                defined.add((kind, item.get("name").replace(".", "_")))
        else:
            defined.add((rtype, os.path.basename(path).split(".")[0]))

public_dir = os.path.join(build, "generated-res/values")
os.makedirs(public_dir, exist_ok=True)
with open(os.path.join(public_dir, "public.xml"), "w", encoding="utf-8") as out:
    out.write("<resources>\n")
    for rtype, name in sorted(defined & ids.keys()):
        out.write(f'  <public type="{rtype}" name="{name}" id="0x{ids[(rtype, name)]:08x}"/>\n')
    out.write("</resources>\n")

if not os.path.exists(manifest):
    manifest = os.path.join(build, "AndroidManifest.xml")
    with open(manifest, "w") as out:
        out.write(f'<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="{package}"/>\n')
apk = os.path.join(build, "resources.ap_")
command = ["aapt", "package", "-f", "--auto-add-overlay", "-M", manifest,
           "--rename-manifest-package", application_id,
           "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk,
           "-S", os.path.join(build, "generated-res")]
if os.path.isdir(res):
    command += ["-S", res]
if os.path.isdir(assets):
    command += ["-A", assets]
subprocess.run(command, check=True)

config = os.path.join(build, "test-classes/com/android/tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as out:
    out.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n"
              f"android_merged_assets={assets}\nandroid_custom_package={package}\n")

# aapt writes no folder entries; Robolectric finds the folders of the assets (AssetManager.list)
# only through them, so each folder under assets/ gets its entry.
with zipfile.ZipFile(apk, "a") as archive:
    names = set(archive.namelist())
    folders = {name[:i + 1] for name in names if name.startswith("assets/") for i, c in enumerate(name) if c == "/"}
    for folder in sorted(folders - names):
        archive.writestr(zipfile.ZipInfo(folder), b"")
