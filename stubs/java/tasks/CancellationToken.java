package tasks;

/** Stand-in for Play services' CancellationToken: whether cancellation was requested. */
public class CancellationToken {
    public volatile boolean cancelled;
}
