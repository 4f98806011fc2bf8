package o4;

/** Stand-in for Play services' CancellationToken: whether cancellation was requested. */
public class e_2 {
    public volatile boolean cancelled;
}
