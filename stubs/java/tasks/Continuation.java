package tasks;

/** Stand-in for Play services' Continuation: then() maps a completed task to a value or a task. */
public interface Continuation {
    Object then(Task task) throws Exception;
}
