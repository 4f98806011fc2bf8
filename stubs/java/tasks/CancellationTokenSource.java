package tasks;

/** Stand-in for Play services' CancellationTokenSource: the token it cancels. */
public class CancellationTokenSource {
    public final CancellationToken token = new CancellationToken();
}
