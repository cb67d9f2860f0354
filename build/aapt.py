#!/usr/bin/env python3
"""Makes R.java for the app and every AAR package, and the resource APK, with Debian's aapt.
Usage: aapt.py BASEDIR AAR_DIR GEN_DIR OUT_APK"""
import os, re, subprocess, sys

base, aars, gen, apk = sys.argv[1:5]
res, packages = [], []
for name in sorted(os.listdir(aars)):
    d = os.path.join(aars, name)
    manifest = os.path.join(d, "AndroidManifest.xml")
    if not os.path.isdir(d) or not os.path.exists(manifest):
        continue
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    if m and m.group(1) not in packages:
        packages.append(m.group(1))
    if os.path.isdir(os.path.join(d, "res")):
        res += ["-S", os.path.join(d, "res")]
# The app's assets (src/main/assets) go into the APK too, where Robolectric's AssetManager reads them.
assets = os.path.join(base, "src/main/assets")
extra = ["-A", assets] if os.path.isdir(assets) else []
subprocess.run(["aapt", "package", "-f", "-m", "-J", gen, *extra,
                "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
                "-S", os.path.join(base, "src/main/res"), *res,
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "--auto-add-overlay", "--extra-packages", ":".join(packages), "-F", apk], check=True)
