package y7;

/** Stand-in for Crashlytics' file store: y is its files directory. */
public class c_2 {
    public Object y;
}
