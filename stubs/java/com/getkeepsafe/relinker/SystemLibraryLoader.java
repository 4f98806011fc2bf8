package com.getkeepsafe.relinker;

/** Stand-in for ReLinker's system library loader: the code calls System.load and loadLibrary itself. */
public final class SystemLibraryLoader {
}
