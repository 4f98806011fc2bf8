package continuation;

/** Stand-in for the coroutine continuation a task's outcome is handed to: complete resumes, completeEmpty cancels. */
public interface TaskCompleter {
    void complete(Object value);

    void completeEmpty(Object cause);
}
