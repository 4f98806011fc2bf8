package storage;

/** Stand-in for Crashlytics' file names: how many leading characters name a session. */
public final class FileNameConstants {
    public static final int prefixLength = 35;
}
