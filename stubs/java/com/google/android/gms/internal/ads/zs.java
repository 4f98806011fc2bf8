package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;

/** Stand-in for the Mobile Ads SDK's executor helper (called members only). */
public final class zs {
    /** Closes the executor: no new tasks are taken. */
    public static void e(ExecutorService executor) {
        executor.shutdown();
    }
}
