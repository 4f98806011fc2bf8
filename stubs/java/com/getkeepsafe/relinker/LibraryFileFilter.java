package com.getkeepsafe.relinker;

import java.io.File;
import java.io.FilenameFilter;

/** Stand-in for ReLinker's clean-up filter: accepts the files whose names start with the mapped library name. */
public final class LibraryFileFilter implements FilenameFilter {
    public final String prefix;

    public LibraryFileFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(prefix);
    }
}
