package androidx.lifecycle;

/** Stand-in for AndroidX's LiveData Observer under its merged name: w(value) gets each value. */
public interface d0_2 {
    void w(Object value);
}
