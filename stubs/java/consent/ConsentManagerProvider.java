package consent;

import android.app.Application;

/** Stand-in for the consent SDK's lazy provider of its consent manager. */
public final class ConsentManagerProvider {
    public final Application application;
    private ConsentManager manager;

    public ConsentManagerProvider(Application application) {
        this.application = application;
    }

    public synchronized ConsentManager get() {
        if (manager == null) {
            manager = new ConsentManager(new ConsentStore(application));
        }
        return manager;
    }
}
