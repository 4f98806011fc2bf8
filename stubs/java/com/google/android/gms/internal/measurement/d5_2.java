package com.google.android.gms.internal.measurement;

import android.view.View;
import android.view.ViewGroup;

import tasks.PendingTask;

/** Stand-in for two library helpers: m = ViewBindings.findChildViewById, n = Tasks.forResult. */
public final class d5_2 {
    /** The first view with this id below one of the root's children, or null; the root itself is not matched. */
    public static View m(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A task already completed with this result. */
    public static PendingTask n(Object result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }
}
