package compat;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;

/**
 * Stand-in for AppCompatDelegate's default night mode (called members only): 1 light, 2 dark,
 * -1 follow the system. Each CompatActivity gets it in its configuration, and a change recreates
 * the activities whose night mode it changes.
 */
public final class NightModes {
    public static int mode = -100;
    public static final ArrayList<Activity> activities = new ArrayList<>();

    /**
     * Any int is taken here; AppCompat logs a mode it does not know and ignores it.
     */
    public static void setDefault(int mode) {
        if (NightModes.mode == mode) {
            return;
        }
        NightModes.mode = mode;
        for (Activity activity : new ArrayList<>(activities)) {
            // Only the running application's activities (a test host may keep older ones).
            if (activity.getApplication() == ActivityThread.currentApplication() && night(activity) != wanted(activity)) {
                activity.recreate();
            }
        }
    }

    static int night(Context context) {
        return context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    static int wanted(Context context) {
        // Any mode other than 1 or 2 follows the application's configuration, including
        // AppCompat's 3, which there follows battery saver.
        return mode == 2 ? Configuration.UI_MODE_NIGHT_YES
                : mode == 1 ? Configuration.UI_MODE_NIGHT_NO : night(context.getApplicationContext());
    }

    /** The base context of an activity, with the night mode in force. */
    public static Context apply(Context base) {
        if (mode != 1 && mode != 2) {
            return base;
        }
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | wanted(base);
        return base.createConfigurationContext(configuration);
    }
}
