package adsutil;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK's log (called members only): writes to the Android log. */
public class AdsLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
