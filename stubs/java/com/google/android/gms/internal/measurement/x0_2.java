package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase Analytics' set-collection-enabled task under its short name. */
public final class x0_2 implements Runnable {
    public final k1_2 measurement;
    public final Boolean enabled;

    public x0_2(k1_2 measurement, Boolean enabled) {
        this.measurement = measurement;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        measurement.collectionEnabled = enabled;
    }
}
