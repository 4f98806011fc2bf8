package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Pair;

/** Stand-in for Firebase Analytics' log-event task: keeps the event while collection is on. */
public final class LogEventRunnable implements Runnable {
    public final MeasurementClient measurement;
    public final String name;
    public final Bundle params;

    /**
     * This stub ignores origin and flag; the Firebase task passes them on.
     */
    public LogEventRunnable(MeasurementClient measurement, String origin, String name, Bundle params, boolean flag) {
        this.measurement = measurement;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        if (measurement.collectionEnabled) {
            measurement.events.add(new Pair<>(name, params));
        }
    }
}
