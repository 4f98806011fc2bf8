package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import s7.l_2;

import tasks.Tasks;

import u5.o_2;

public final class SerialExecutor implements Executor {
    public final ExecutorService delegate;
    public final Object lock = new Object();
    public o_2 tailTask = Tasks.forResult(null);

    public SerialExecutor(ExecutorService executorService) {
        this.delegate = executorService;
    }

    public o_2 enqueue(Runnable runnable) {
        o_2 d;
        // Reading and replacing the tail under one lock stops two concurrent enqueues from
        // chaining onto the same tail.
        synchronized (this.lock) {
            d = this.tailTask.d(this.delegate, new app.callbacks.ContinuationCallback(10, runnable));
            this.tailTask = d;
        }
        return d;
    }

    public o_2 enqueueCallable(l_2 callableTask) {
        o_2 d;
        synchronized (this.lock) {
            d = this.tailTask.d(this.delegate, new app.callbacks.ContinuationCallback(9, callableTask));
            this.tailTask = d;
        }
        return d;
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        // This goes straight to the delegate and skips the tail chain.
        this.delegate.execute(runnable);
    }
}
