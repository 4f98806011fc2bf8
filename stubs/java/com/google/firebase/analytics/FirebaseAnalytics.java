package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.k1_2;

/** Stand-in for Firebase Analytics (called members only): one instance whose measurement client a sends nothing. */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();
    public final k1_2 a = new k1_2();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }
}
