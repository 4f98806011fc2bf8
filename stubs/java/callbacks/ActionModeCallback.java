package callbacks;

import menu.MenuBuilder;
import view.ActionMode;

/** Stand-in for AppCompat's wrapped ActionMode.Callback: tutorial is the callback item clicks go to. */
public abstract class ActionModeCallback {
    public Object tutorial;

    public abstract void onDestroyActionMode(ActionMode mode);

    public abstract boolean onPrepareActionMode(ActionMode mode, MenuBuilder menu);
}
