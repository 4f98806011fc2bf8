package com.getkeepsafe.relinker;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Stand-in for ReLinker's APK library extractor: finds the library in the app's APKs. */
public final class ApkLibraryInstaller {
    private static ArrayList<String> apks(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        ArrayList<String> apks = new ArrayList<>();
        apks.add(info.sourceDir);
        if (info.splitSourceDirs != null) {
            for (String split : info.splitSourceDirs) {
                apks.add(split);
            }
        }
        return apks;
    }

    /** The zip file and entry of lib/ABI/name for the first ABI found in an APK, or null. */
    public static ZipFileInZipEntry findAPKWithLibrary(Context context, String[] abis, String libraryName) throws IOException {
        for (String apk : apks(context)) {
            ZipFile zip;
            try {
                // An APK that fails to open is skipped after one try here, whereas ReLinker's
                // installer retries opening it several times.
                zip = new ZipFile(new File(apk), ZipFile.OPEN_READ);
            } catch (IOException e) {
                continue;
            }
            for (String abi : abis) {
                ZipEntry entry = zip.getEntry("lib/" + abi + "/" + libraryName);
                if (entry != null) {
                    return new ZipFileInZipEntry(zip, entry);
                }
            }
            zip.close();
        }
        return null;
    }

    /** The ABIs whose lib folder in the APKs holds the library. */
    public static String[] getSupportedABIs(Context context, String libraryName) throws IOException {
        ArrayList<String> abis = new ArrayList<>();
        for (String apk : apks(context)) {
            try (ZipFile zip = new ZipFile(new File(apk), ZipFile.OPEN_READ)) {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith("lib/") && name.endsWith("/" + libraryName)) {
                        abis.add(name.substring(4, name.length() - libraryName.length() - 1));
                    }
                }
            }
        }
        return abis.toArray(new String[0]);
    }

    public static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
