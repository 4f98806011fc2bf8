package o;

import android.view.MenuItem;

import n.l_2;

/** Stand-in for AppCompat's MenuItemHoverListener: e hover exit, q hover enter. */
public interface g2_2 {
    void e(l_2 menu, MenuItem item);

    void q(l_2 menu, n.n_2 item);
}
