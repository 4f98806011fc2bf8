package h;

/** Stand-in for AppCompat's ToolbarActionBar menu click listener: a is its action bar. */
public class k0_2 implements o.m3_2 {
    public l0_2 a;
}
