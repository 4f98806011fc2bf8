package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase Analytics' reset-analytics-data task under its short name: drops the kept events. */
public final class y0_2 implements Runnable {
    public final k1_2 measurement;

    public y0_2(k1_2 measurement) {
        this.measurement = measurement;
    }

    @Override
    public void run() {
        measurement.events.clear();
    }
}
