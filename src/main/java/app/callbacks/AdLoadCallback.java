/*
 * Receives the result of an interstitial ad load and stores the loaded ad in OutputActivity's
 * interstitialAd field. A failed load does nothing, so that field keeps whatever it held before.
 */
package app.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.LoadedInterstitialAd;

import de.midario.derivative_calculator.OutputActivity;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * The activity whose interstitialAd field receives the ad; it is set once in the constructor.
     */
    public final OutputActivity activity;

    public AdLoadCallback(OutputActivity act) {
        activity = act;
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
    }

    @Override
    public final void onAdLoaded(Object result) {
        InterstitialAd ad = (InterstitialAd) result;
        // The result must be a LoadedInterstitialAd, or the cast throws ClassCastException.
        activity.interstitialAd = (LoadedInterstitialAd) ad;
    }
}
