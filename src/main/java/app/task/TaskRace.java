/*
 * Races two tasks by attaching one shared continuation to both. That continuation shares a done
 * flag and a cancellation source, and the returned task belongs to a completion source tied to
 * that cancellation token.
 */
package app.task;

import crash.TaskRaceContinuation;

import executors.DirectExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

import tasks.CancellationTokenSource;
import tasks.CompletionSource;
import tasks.Task;

public abstract class TaskRace {
    public static final DirectExecutor backgroundExecutor = new DirectExecutor();

    public static Task race(Task task1, Task task2) {
        CancellationTokenSource cancellation = new CancellationTokenSource();
        CompletionSource taskCompletionSource = new CompletionSource(cancellation.token);
        AtomicBoolean done = new AtomicBoolean(false);
        TaskRaceContinuation raceCallback = new TaskRaceContinuation(taskCompletionSource, done, cancellation);
        task1.continueWithTask(backgroundExecutor, raceCallback);
        task2.continueWithTask(backgroundExecutor, raceCallback);
        return taskCompletionSource.task;
    }
}
