package r5;

import t1.t_2;

/** Stand-in for AndroidX PreferenceGroupAdapter's sync task: makes the list re-read which preferences are visible. */
public final class k3_2 implements Runnable {
    public final t_2 adapter;

    public k3_2(t_2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.sync();
    }
}
