package n;

import android.view.MenuItem;

/** Stand-in for AppCompat's MenuBuilder.Callback under its short name. */
public interface j_2 {
    boolean n(l_2 menu, MenuItem item);

    void o(l_2 menu);
}
