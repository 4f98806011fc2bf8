package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for AndroidX's ProfileInstallReceiver: there is no profile to install here. */
public class ProfileInstallReceiver extends BroadcastReceiver {
    /**
     * Every broadcast is ignored here.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
