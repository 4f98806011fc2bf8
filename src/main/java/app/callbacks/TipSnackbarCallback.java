/*
 * Snackbar callback that resets a static flag on SettingsFragment, whatever the dismissal event
 * was.
 */
package app.callbacks;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarCallback;

/** Clears SettingsFragment.tipPending once the reset tip's snackbar has gone. */
public final class TipSnackbarCallback extends SnackbarCallback {
    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        SettingsFragment.tipPending = false;
    }
}
