package tasks;

/** Stand-in for Play services' OnCompleteListener under another name (see TaskListener). */
public interface CompleteListener extends TaskListener {
}
