package adsclient;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Stand-in for the Mobile Ads SDK's wrapper that hands a full-screen content callback to the ad client. */
public final class ContentCallbackWrapper {
    public final FullScreenContentCallback callback;

    public ContentCallbackWrapper(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
