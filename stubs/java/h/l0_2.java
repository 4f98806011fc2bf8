package h;

import android.view.Window;

/** Stand-in for AppCompat's ToolbarActionBar: e its window callback, d its decor toolbar. */
public class l0_2 {
    public Window.Callback e;
    public Decor d;

    /** The decor toolbar: a is its toolbar. */
    public static class Decor {
        public Bar a;
    }

    /** o() tells whether the overflow menu is showing; the stand-in shows none. */
    public static class Bar {
        public boolean o() {
            return false;
        }
    }
}
