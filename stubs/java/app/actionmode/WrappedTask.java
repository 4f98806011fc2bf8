package app.actionmode;

import java.util.concurrent.Semaphore;

/** Stand-in for a library executor's running slot: release() frees it when its task ends. */
public class WrappedTask {
    public final Semaphore slots = new Semaphore(1);

    public void release() {
        slots.release();
    }
}
