/*
 * Moves work from InfoPageBridge's JavaScript callbacks onto the UI thread for InfoActivity. Mode
 * 0 reveals the web view once the page is ready and hides the progress indicator. Any other mode
 * turns the analytics preference off, updates the analytics consent for the current region and
 * confirms this with a snackbar.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.webkit.WebViewCompat;

import com.google.android.material.snackbar.Snackbar;

import de.midario.derivative_calculator.InfoActivity;
import de.midario.derivative_calculator.R;

public final class InfoActivityTask implements Runnable {
    public final int mode;
    public final InfoActivity activity;

    public InfoActivityTask(InfoActivity act, int mode) {
        this.mode = mode;
        activity = act;
    }

    @Override
    public final void run() {
        InfoActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // A visual-state callback runs once the web view is ready to draw its current
                // content, so with pre-rastering the view is not revealed while still blank.
                if (activity.offscreenPreRaster) {
                    // With offscreen pre-raster on, the reveal is handed to a visual-state callback
                    // instead of being done here.
                    WebViewCompat.postVisualStateCallback(activity.binding.webView, new ContinuationCallback(1, activity));
                } else {
                    activity.binding.progressIndicator.setVisibility(View.INVISIBLE);
                    activity.binding.webView.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                // Google Analytics opt-out: turn the analytics preference off.
                String key = activity.getString(R.string.analytics_preference_key);
                // Writes to the default shared preferences file with apply, which updates the
                // in-memory value at once and saves to disk in the background, before the consent
                // update runs.
                activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Context.MODE_PRIVATE).edit().putBoolean(key, false).apply();
                FormulaUtils.updateAnalyticsConsent(activity, FormulaUtils.getConsentRegion(activity));
                View webView = activity.binding.webView;
                Snackbar.make(webView, webView.getResources().getText(R.string.analytics_opt_out_done)).show();
                break;
            }
        }
    }
}
