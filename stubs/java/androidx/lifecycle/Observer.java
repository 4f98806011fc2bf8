package androidx.lifecycle;

/** Stand-in for AndroidX's LiveData Observer: onChanged(value) gets each value. */
public interface Observer {
    void onChanged(Object value);
}
