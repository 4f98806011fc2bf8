package app.callbacks;

import v6.SnackbarCallback;
import v6.k_2;

/** Clears SettingsFragment.tipPending once the reset tip's snackbar has gone. */
public final class TipSnackbarCallback extends SnackbarCallback {
    @Override
    public void onDismissed(k_2 snackbar, int event) {
        SettingsFragment.tipPending = false;
    }
}
