package androidx.lifecycle;

/** Stand-in for AndroidX's LiveData Observer under its own name; c0_2 calls it through w. */
public interface Observer extends d0_2 {
    void onChanged(Object value);

    @Override
    default void w(Object value) {
        onChanged(value);
    }
}
