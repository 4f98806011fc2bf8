package adsclient;

import android.os.RemoteException;

/** Stand-in for the Mobile Ads SDK's interstitial client (called members only): keeps the content callback. */
public final class AdClientProxy {
    public ContentCallbackWrapper callback;

    public void setContentCallback(ContentCallbackWrapper callback) throws RemoteException {
        this.callback = callback;
    }
}
