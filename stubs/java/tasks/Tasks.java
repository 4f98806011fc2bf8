package tasks;

/** Stand-in for Play services' Tasks (called members only). */
public final class Tasks {
    /** A task already completed with this result. */
    public static PendingTask forResult(Object result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }
}
