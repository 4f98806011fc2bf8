package executors;

import java.util.concurrent.Executor;

/** Stand-in for the library's direct executor: runs each task at once on the calling thread. */
public class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
