package androidx.lifecycle;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX LifecycleRegistry (called members only): the state of an activity or
 * fragment, as AndroidX's Lifecycle.State ordinals (0 destroyed, 1 initialized, 2 created,
 * 3 started, 4 resumed), and the observers told of each change.
 */
public class LifecycleRegistry {
    public int state = 1;
    public final ArrayList<Runnable> observers = new ArrayList<>();

    public void setState(int state) {
        this.state = state;
        // Runs the observers even when the state is unchanged, where AndroidX does nothing.
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }
}
