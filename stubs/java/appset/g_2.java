package appset;

/** Stand-in for a library pair holder (e.g. ReLinker's zip file with its entry): x and y. */
public final class g_2 {
    public final Object x;
    public final Object y;

    public g_2(Object x, Object y) {
        this.x = x;
        this.y = y;
    }
}
