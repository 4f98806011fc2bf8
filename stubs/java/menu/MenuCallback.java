package menu;

import android.view.MenuItem;

/** Stand-in for AppCompat's MenuBuilder.Callback. */
public interface MenuCallback {
    boolean onActionItemClicked(MenuBuilder menu, MenuItem item);

    void onMenuModeChange(MenuBuilder menu);
}
