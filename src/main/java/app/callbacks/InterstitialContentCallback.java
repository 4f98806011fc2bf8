/*
 * Closes the output screen after a full-screen ad. On a normal dismissal it first records the time
 * in a static field shared by all OutputActivity instances.
 */
package app.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import de.midario.derivative_calculator.OutputActivity;

/** The interstitial's content callback: the output screen closes once the ad is gone or could not be shown. */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final OutputActivity activity;

    public InterstitialContentCallback(OutputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        OutputActivity.lastInterstitialTime = System.currentTimeMillis();
        activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show closes the screen without updating lastInterstitialTime.
        activity.finish();
    }
}
