package crash;

import java.util.concurrent.atomic.AtomicBoolean;

import tasks.CancellationTokenSource;
import tasks.CompletionSource;
import tasks.Continuation;
import tasks.Task;

/**
 * Stand-in for Crashlytics' task race continuation: the first of the raced tasks to complete
 * completes the source with its result or exception and cancels the other's token.
 */
public class TaskRaceContinuation implements Continuation {
    public final CompletionSource source;
    public final AtomicBoolean done;
    public final CancellationTokenSource cancellation;

    public TaskRaceContinuation(CompletionSource source, AtomicBoolean done, CancellationTokenSource cancellation) {
        this.source = source;
        this.done = done;
        this.cancellation = cancellation;
    }

    @Override
    public Object then(Task task) {
        if (done.compareAndSet(false, true)) {
            cancellation.token.cancelled = true;
            if (task.isSuccessful()) {
                source.setResult(task.getResult());
            } else {
                source.setException(task.getException());
            }
        }
        return null;
    }
}
