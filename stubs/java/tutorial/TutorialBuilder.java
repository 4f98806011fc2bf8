package tutorial;

import android.view.MenuItem;

import view.ActionMode;

/** Stand-in for a merged library class: holds the pager it moves and wraps an action mode callback. */
public class TutorialBuilder {
    public Object pager;

    /** The stand-in handles no action item. */
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }
}
