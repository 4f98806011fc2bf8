package holders;

/** Stand-in for Firebase's scheduled future holder: the future to complete. */
public class FutureHolder {
    public Object future;
}
