package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;

/**
 * Stand-in for Firebase Analytics' measurement client: runs each task at once,
 * one at a time, and sends nothing. It keeps the collection flag and the events logged while
 * collection is on, until the analytics data is reset.
 */
public final class MeasurementClient {
    public boolean collectionEnabled = true;
    public final ArrayList<Pair<String, Bundle>> events = new ArrayList<>();

    public synchronized void execute(Runnable task) {
        task.run();
    }
}
