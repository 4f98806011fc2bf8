/*
 * Loads ads for the output screen, either now or later. With kind 0 the target is the output
 * activity: if the provider is "admob", it may add a banner sized to the ad container and may
 * start an interstitial load reported to an AdLoadCallback. Any other kind takes the activity from
 * an OutputPageBridge target and only stores a kind-0 copy of this task in its pendingRunnable, to
 * be run later.
 */
package app.callbacks;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import ads.BannerAdView;
import ads.BannerSize;
import ads.BaseBannerView;
import ads.LoadRequest;
import ads.RequestBuilder;

import de.midario.derivative_calculator.NativeLib;
import de.midario.derivative_calculator.OutputActivity;

import interstitial.Interstitial;

import java.util.Objects;

public final class AdLoadTask implements Runnable {

    public final boolean showBanner, showInterstitial;
    public final int kind;
    public final Object target;
    public final String provider;

    public AdLoadTask(Object target, String provider, boolean banner, boolean interstitial, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.provider = provider;
        this.showBanner = banner;
        this.showInterstitial = interstitial;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                OutputActivity activity = (OutputActivity) target;
                String provider = this.provider;
                if (showBanner && Objects.equals(provider, "admob")) {
                    FrameLayout adContainer = (FrameLayout) activity.binding.adContainer;
                    BaseBannerView bannerView = new BannerAdView(activity);
                    bannerView.setAdUnitId(NativeLib.m2(2));
                    float containerWidth = adContainer.getWidth();
                    // Container width in dp: densityDpi / 160 is the scale factor, so 1080 px at
                    // 480 dpi gives 360. The container must already be laid out, otherwise
                    // getWidth() returns 0.
                    int adWidth = (int) (containerWidth / (activity.getResources().getDisplayMetrics().densityDpi / 160.0F));
                    // Anchored adaptive banner size for the current orientation
                    Resources resources = (activity.getApplicationContext() != null
                            ? activity.getApplicationContext() : activity).getResources();
                    DisplayMetrics displayMetrics;
                    int screenHeight;
                    if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                            && resources.getConfiguration() != null) {
                        // Screen height in dp; -1 means resources or metrics were unavailable and
                        // selects BannerSize.INVALID below.
                        screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                    } else {
                        screenHeight = -1;
                    }
                    BannerSize adSize;
                    if (screenHeight == -1) {
                        adSize = BannerSize.INVALID;
                    } else {
                        // The height cap is 15% of the screen height, at most 90. The width-based
                        // height is clamped to that cap, then raised to at least 50 even if the
                        // cap is lower. Example: width 360 and screen 640 give cap min(90, 96) =
                        // 90 and round(360 / 320 * 50) = 56, so the size is 360 x 56.
                        int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                        int height = Math.max(Math.min(adWidth > 655 ? Math.round(adWidth / 728.0F * 90.0F)
                                : adWidth > 632 ? 81
                                : adWidth > 526 ? Math.round(adWidth / 468.0F * 60.0F)
                                : adWidth > 432 ? 68 : Math.round(adWidth / 320.0F * 50.0F), maxHeight), 50);
                        adSize = new BannerSize(adWidth, height);
                    }
                    adSize.anchoredAdaptive = true;
                    bannerView.setAdSize(adSize);
                    bannerView.setAdListener(new NoOpAdListener());
                    adContainer.addView(bannerView);
                    bannerView.loadAd(new LoadRequest(new RequestBuilder()));
                }
                if (showInterstitial && Objects.equals(provider, "admob")) {
                    String adUnitId = NativeLib.m2(3);
                    Interstitial.load(activity, adUnitId, new LoadRequest(new RequestBuilder()), new AdLoadCallback(activity));
                }
                break;
            }
            default: {
                OutputActivity activity = (OutputActivity) ((OutputPageBridge) target).activity;
                // The copy has kind 0 and the activity itself as target, so when it runs later it
                // takes the loading branch above.
                activity.pendingRunnable = new AdLoadTask(activity, this.provider, showBanner, showInterstitial, 0);
                break;
            }
        }
    }
}
