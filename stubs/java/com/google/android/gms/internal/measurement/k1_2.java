package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;

/**
 * Stand-in for Firebase Analytics' measurement client under its short name: runs each task at once,
 * one at a time, and sends nothing. It keeps the collection flag and the events logged while
 * collection is on, until the analytics data is reset.
 */
public final class k1_2 {
    public boolean collectionEnabled = true;
    public final ArrayList<Pair<String, Bundle>> events = new ArrayList<>();

    public synchronized void c(Runnable task) {
        task.run();
    }
}
