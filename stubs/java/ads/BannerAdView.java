package ads;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's ad view: see BaseBannerView. */
public final class BannerAdView extends BaseBannerView {
    public BannerAdView(Context context) {
        super(context);
    }
}
