package app.callbacks;

/** An immutable value holder that contains an {@code int} primitive. */
public final class IntValueHolder {
    public final int value;

    public IntValueHolder(int i) {
        this.value = i;
    }
}
