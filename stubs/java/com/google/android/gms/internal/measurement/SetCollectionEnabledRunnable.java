package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase Analytics' set-collection-enabled task. */
public final class SetCollectionEnabledRunnable implements Runnable {
    public final MeasurementClient measurement;
    public final Boolean enabled;

    public SetCollectionEnabledRunnable(MeasurementClient measurement, Boolean enabled) {
        this.measurement = measurement;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        measurement.collectionEnabled = enabled;
    }
}
