package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for a measurement log sink of one priority (called members only): writes to the Android log. */
public final class mn {
    public final int priority;

    public mn(int priority) {
        this.priority = priority;
    }

    public void e(String message) {
        Log.println(priority, "FA", message);
    }

    public void f(Object arg, String message) {
        Log.println(priority, "FA", message + ": " + arg);
    }

    public void g(Object arg1, Object arg2, String message) {
        Log.println(priority, "FA", message + ": " + arg1 + ", " + arg2);
    }

    public void h(String message, Object arg1, Object arg2, Object arg3) {
        Log.println(priority, "FA", message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
