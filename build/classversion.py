#!/usr/bin/env python3
"""Lowers the class-file version of the backdrop library's classes to Java 17's (61).

io.github.kyant0:backdrop 1.0.0 is compiled for Java 21 (class version 65), which the JDK 17 of
this build and its tests cannot load; its bytecode uses nothing newer than Java 17 (checked:
invokedynamic lambdas and string concatenation, java.lang and java.util calls present in 17), so
only the version field changes. Usage: classversion.py <classes dir> <package path>...
"""
import os
import sys

root = sys.argv[1]
for package in sys.argv[2:]:
    for folder, _, files in os.walk(os.path.join(root, package)):
        for name in files:
            if not name.endswith(".class"):
                continue
            path = os.path.join(folder, name)
            with open(path, "r+b") as f:
                head = f.read(8)
                if head[:4] == b"\xca\xfe\xba\xbe" and head[6:8] > b"\x00\x3d":
                    f.seek(6)
                    f.write(b"\x00\x3d")
