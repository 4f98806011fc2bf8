package androidx.lifecycle;

/** Stand-in for AndroidX LifecycleOwner: activities and fragments whose state LiveData follows. */
public interface LifecycleOwner {
    LifecycleRegistry getLifecycle();
}
