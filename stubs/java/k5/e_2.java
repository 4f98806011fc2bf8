package k5;

import tasks.PendingTask;

/** Stand-in for the app set ID fallback client: b() asks for the ID; with no Play services it fails. */
public class e_2 {
    public PendingTask b() {
        PendingTask task = new PendingTask();
        task.setException(new Exception("App set ID is not available"));
        return task;
    }
}
