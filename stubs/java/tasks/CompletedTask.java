package tasks;

/** Stand-in for Play services' Task under another name: the task of tasks.Task. */
public class CompletedTask extends Task {
}
