package n;

/** Stand-in for AppCompat's cascading popup entry: b is its menu. */
public class e_2 {
    public l_2 b;
}
