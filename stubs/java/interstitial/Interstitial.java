package interstitial;

import android.content.Context;

import ads.LoadRequest;

/** Stand-in for the Mobile Ads SDK's interstitial loader: every load fails, as no ad can be had here. */
public final class Interstitial {
    public static void load(Context context, String adUnitId, LoadRequest request, k4.b_2 callback) {
        callback.b(new z3.k_2(3, "No ad to show."));
    }
}
