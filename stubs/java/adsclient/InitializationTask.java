package adsclient;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's initialisation task (kind 0: background thread, 1: parallel executor). */
public final class InitializationTask implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;
    public final int kind;

    public InitializationTask(MobileAdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
