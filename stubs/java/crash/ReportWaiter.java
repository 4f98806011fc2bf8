package crash;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import tasks.CompletedTask;

/** Stand-in for Crashlytics' wait for a task, on any thread, for at most four seconds. */
public final class ReportWaiter {
    public static Object awaitSettings(CompletedTask task) throws InterruptedException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);
        task.whenComplete(Runnable::run, latch::countDown);
        if (!latch.await(4, TimeUnit.SECONDS)) {
            throw new TimeoutException();
        }
        return task.getResult();
    }
}
