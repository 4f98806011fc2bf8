package interstitial;

import android.content.Context;

import ads.LoadRequest;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Stand-in for the Mobile Ads SDK's interstitial loader: every load fails, as no ad can be had here. */
public final class Interstitial {
    public static void load(Context context, String adUnitId, LoadRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new AdError(3, "No ad to show."));
    }
}
