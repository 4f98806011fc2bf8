/*
 * Stores the form and the activity, yet no callback reads either field.
 */
package consent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stand-in for the consent SDK's watcher of the activity that shows a form. Never reached here; does nothing. */
public final class FormLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final LoadedConsentForm form;
    public final Activity activity;

    public FormLifecycleCallbacks(LoadedConsentForm form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
