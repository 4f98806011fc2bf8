package com.getkeepsafe.relinker;

/** Stand-in for ReLinker's MissingLibraryException. */
public final class MissingLibraryException extends RuntimeException {
    public MissingLibraryException(String message) {
        super(message);
    }
}
