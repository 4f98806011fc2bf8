package com.google.android.gms.common.api;

import android.app.PendingIntent;

/** Stand-in for Play services' Status (called members only): w is the status code. */
public final class Status {
    public final int w;

    public Status(int statusCode, String statusMessage, PendingIntent resolution, Object connectionResult) {
        w = statusCode;
    }
}
