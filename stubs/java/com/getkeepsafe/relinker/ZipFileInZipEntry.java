package com.getkeepsafe.relinker;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Stand-in for ReLinker's pair of an APK's zip file and the library's entry in it. */
public final class ZipFileInZipEntry {
    public final ZipFile zipFile;
    public final ZipEntry zipEntry;

    public ZipFileInZipEntry(ZipFile zipFile, ZipEntry zipEntry) {
        this.zipFile = zipFile;
        this.zipEntry = zipEntry;
    }
}
