package consent;

import android.app.Application;
import android.content.Context;

/** Stand-in for the consent SDK's component holder (called members only): one per application. */
public final class ConsentComponents {
    private static ConsentComponents instance;

    public final Application application;
    public final ConsentManagerProvider managerProvider;

    private ConsentComponents(Application application) {
        this.application = application;
        managerProvider = new ConsentManagerProvider(application);
    }

    public static synchronized ConsentComponents get(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ConsentComponents(application);
        }
        return instance;
    }
}
