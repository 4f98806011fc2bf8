package tasks;

/** Stand-in for Play services' OnCompleteListener: told once the task is complete. */
public interface TaskListener {
    void onTaskFinished(Task task);
}
