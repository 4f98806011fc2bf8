package timing;

/** Stand-in for the ads SDK's delay shifted by an offset. */
public final class Offset implements Delay {
    public final long offset;
    public final Delay delay;

    public Offset(long offset, Delay delay) {
        this.offset = offset;
        this.delay = delay;
    }
}
