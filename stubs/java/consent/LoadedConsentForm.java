/*
 * Only stores its arguments and fresh default state, and it has no method to show or dismiss a
 * form.
 */
package consent;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for a loaded consent form (called members only). The stand-in never loads one. */
public final class LoadedConsentForm {
    public final AtomicBoolean shown = new AtomicBoolean();
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final AtomicReference<Object> dismissListener = new AtomicReference<>();
    public final FormClient activityHolder = new FormClient();
    public final Application application;
    public final ConsentFormView formView;
    public final boolean privacyOptions;
    public Dialog dialog;

    public LoadedConsentForm(Application application, ConsentFormView formView, boolean privacyOptions) {
        this.application = application;
        this.formView = formView;
        this.privacyOptions = privacyOptions;
    }
}
