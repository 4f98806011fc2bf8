/*
 * Holds one shared instance; initialisation ignores its context and only sets the two flags.
 */
package adsclient;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's setting manager (called members only): initialisation completes at once. */
public final class MobileAdsSettingManager {
    private static final MobileAdsSettingManager instance = new MobileAdsSettingManager();

    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public ClientRegistry manager;

    public static MobileAdsSettingManager getInstance() {
        return instance;
    }

    public void ensureManager(Context context) {
        if (manager == null) {
            manager = ClientRegistry.instance;
        }
    }

    public void startInitialization(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
    }
}
