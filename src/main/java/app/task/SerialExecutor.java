/*
 * Runs submitted work one item at a time by chaining each new task onto the previous tail task on
 * the delegate executor. A lock guards swapping the tail, so concurrent callers queue strictly in
 * call order.
 */
package app.task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import tasks.Task;
import tasks.Tasks;

public final class SerialExecutor implements Executor {
    public final ExecutorService delegate;
    public final Object lock = new Object();
    /**
     * Starts as an already-completed task, so the first enqueued item can start at once.
     */
    public Task tailTask = Tasks.forResult(null);

    public SerialExecutor(ExecutorService executorService) {
        this.delegate = executorService;
    }

    public Task enqueue(Runnable runnable) {
        Task d;
        synchronized (this.lock) {
            // Reading the tail and replacing it with the new continuation happen under one lock,
            // so two callers can never chain onto the same tail and run side by side.
            d = this.tailTask.continueWithTask(this.delegate, new app.callbacks.ContinuationCallback(10, runnable));
            this.tailTask = d;
        }
        return d;
    }

    public Task enqueueCallable(Callable callableTask) {
        Task d;
        synchronized (this.lock) {
            d = this.tailTask.continueWithTask(this.delegate, new app.callbacks.ContinuationCallback(9, callableTask));
            this.tailTask = d;
        }
        return d;
    }

    /**
     * Goes straight to the delegate and skips the chain, so this work is not ordered with enqueued
     * tasks.
     */
    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }
}
