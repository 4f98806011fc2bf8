package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase Analytics' reset-analytics-data task: drops the kept events. */
public final class ResetAnalyticsDataRunnable implements Runnable {
    public final MeasurementClient measurement;

    public ResetAnalyticsDataRunnable(MeasurementClient measurement) {
        this.measurement = measurement;
    }

    @Override
    public void run() {
        measurement.events.clear();
    }
}
