package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.MeasurementClient;

/** Stand-in for Firebase Analytics (called members only): one instance whose measurement client sends nothing. */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();
    public final MeasurementClient client = new MeasurementClient();

    public static FirebaseAnalytics getInstance(Context context) {
        // The context is ignored, though Firebase uses it to build its instance.
        return instance;
    }
}
