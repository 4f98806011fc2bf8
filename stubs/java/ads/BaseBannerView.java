package ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Mobile Ads SDK's banner view (called members only): an empty frame that loads nothing. */
public class BaseBannerView extends FrameLayout {
    public String adUnitId;
    public BannerSize adSize;
    public z3.b_2 adListener;

    public BaseBannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(z3.b_2 adListener) {
        this.adListener = adListener;
    }

    /** The stand-in has no ads: nothing is loaded or shown. */
    public void loadAd(LoadRequest request) {
    }
}
