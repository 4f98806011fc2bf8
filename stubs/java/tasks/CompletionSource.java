package tasks;

/** Stand-in for Play services' TaskCompletionSource: completes its task. */
public class CompletionSource {
    public final PendingTask task = new PendingTask();

    public CompletionSource() {
    }

    /** The stand-in's task is not cancelled through the token. */
    public CompletionSource(CancellationToken token) {
    }

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
