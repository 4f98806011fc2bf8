/*
 * Action-mode state kept as plain fields; setActionBarVisible has an empty body here.
 */
package app.actionmode;

import android.content.Context;

import androidx.appcompat.widget.ActionBarContextView;

import callbacks.ActionModeCallback;

/** Stand-in for AppCompat's WindowDecorActionBar (never created: every screen uses a Toolbar). */
public class ActionBarImpl {
    public Context context;
    public ToolbarActionMode activeActionMode;
    public ToolbarActionMode deferredActionMode;
    public ActionModeCallback deferredCallback;
    public boolean isAnimating;
    public boolean hideOnContentScroll;
    public ActionBarContextView contextView;
    public OverlayLayout overlayLayout;

    public void setActionBarVisible(boolean visible) {
    }

    /** Stand-in for AppCompat's ActionBarOverlayLayout. */
    public static class OverlayLayout {
        public boolean hideOnContentScroll;

        public void setHideOnContentScrollEnabled(boolean enabled) {
            hideOnContentScroll = enabled;
        }
    }
}
