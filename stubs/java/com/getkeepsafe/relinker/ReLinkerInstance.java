package com.getkeepsafe.relinker;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;

/**
 * Stand-in for ReLinker's loader instance (called members only): the names loaded through it, its
 * library loader and installer; log(...) logs a step, getWorkaroundLibFile(context) is the
 * library's file in the app's private "lib" folder.
 */
public final class ReLinkerInstance {
    public final HashSet<String> loadedLibraries = new HashSet<>();
    public final SystemLibraryLoader libraryLoader = new SystemLibraryLoader();
    public final ApkLibraryInstaller libraryInstaller = new ApkLibraryInstaller();

    public static void log(String format, Object... args) {
        Log.d("ReLinker", String.format(Locale.US, format, args));
    }

    public File getWorkaroundLibFile(Context context) {
        // The file name is fixed here, whereas ReLinker builds it from the requested library and
        // its version.
        return new File(context.getDir("lib", 0), System.mapLibraryName("native-110"));
    }
}
