package com.google.android.material.snackbar;

/** Stand-in for Material's BaseTransientBottomBar.BaseCallback: told when a snackbar goes. */
public abstract class SnackbarCallback {
    /** event: 0 swipe, 1 action, 2 timeout, 3 manual, 4 replaced by the next snackbar. */
    public void onDismissed(Snackbar snackbar, int event) {
    }
}
