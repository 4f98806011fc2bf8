package app.callbacks;

import com.google.android.gms.internal.ads.pl;

import de.midario.derivative_calculator.OutputActivity;

public final class AdLoadCallback extends k4.b_2 {
    public final OutputActivity activity;

    public AdLoadCallback(OutputActivity act) {
        activity = act;
    }

    /**
     * Load failures are ignored, and interstitialAd keeps its previous value.
     */
    @Override
    public final void b(z3.k_2 error) {
    }

    @Override
    public final void d(Object result) {
        k4.a_2 ad = (k4.a_2) result;
        // The result must be a pl, or the cast throws ClassCastException.
        activity.interstitialAd = (pl) ad;
    }
}
