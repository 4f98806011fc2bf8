package com.google.firebase.crashlytics;

import java.util.ArrayList;

/**
 * Stand-in for Firebase Crashlytics (called members only): sends nothing. It keeps the collection
 * flag and the recorded exceptions as unsent reports until they are deleted.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    public boolean collectionEnabled = true;
    public final ArrayList<Throwable> unsentReports = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public synchronized void recordException(Throwable throwable) {
        unsentReports.add(throwable);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // The flag lives only in memory, unlike Crashlytics, which keeps this setting across app
        // launches.
        collectionEnabled = enabled;
    }

    public synchronized void deleteUnsentReports() {
        unsentReports.clear();
    }
}
