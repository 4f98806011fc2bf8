/*
 * Handles both ends of a consent flow on a BaseActivity. When a form loads and the host is not
 * purchased, it shows the form in a full-screen dialog that cannot be cancelled, then a second
 * non-cancelable overlay dialog stored in host.consentDialog. When consent is done, it clears
 * host.consentFormShowing, dismisses and drops that overlay, and calls host.initializeOnce.
 * onFormLoaded must run on the main thread.
 */
package app.callbacks;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import consent.ClientTask;
import consent.ConsentFormView;
import consent.FormClient;
import consent.FormFailure;
import consent.FormLifecycleCallbacks;
import consent.LoadedConsentForm;
import consent.MainThread;

import de.midario.derivative_calculator.R;

import errors.FormError;

import java.util.Objects;

import listeners.ConsentCallback;
import listeners.FormLoadCallback;

import windows.WindowInsetsHelper;

public final class ConsentFormListener implements ConsentCallback, FormLoadCallback {

    public final BaseActivity host;

    public ConsentFormListener(BaseActivity host) {
        this.host = host;
    }

    // Dismisses the consent overlay and continues initialization
    @Override
    public void onConsentDone(FormError errorOrNull) {
        BaseActivity host = this.host;
        host.consentFormShowing = false;

        // The null check lets this run when no overlay was ever shown, for example after an early
        // return in onFormLoaded.
        if (host.consentDialog != null) {
            host.consentDialog.dismiss();
            host.consentDialog = null;
        }

        host.initializeOnce();
    }

    // Shows the loaded consent form together with a blocking overlay
    @Override
    public void onFormLoaded(LoadedConsentForm loadedConsentForm) {
        BaseActivity host = this.host;
        // A purchased host gets neither the form nor the overlay.
        if (host.purchased) return;

        // Show the form to the user
        ConsentFormDismissListener listener = new ConsentFormDismissListener(host);
        Handler mainHandler = MainThread.HANDLER;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        // The shown flag lets a form be presented only once. A later call reports an error with
        // code 3 through the dismiss listener and returns before any overlay is built, with a
        // message that depends on privacyOptions.
        if (!loadedConsentForm.shown.compareAndSet(false, true)) {
            listener.onFormDismissed(new FormFailure(!loadedConsentForm.privacyOptions ? "ConsentForm#show can only be invoked once."
                    : "Privacy options form is being loading. Please try again later.", 3).toFormError());
            return;
        } else {
            ConsentFormView formView = loadedConsentForm.formView;
            FormClient client = formView.client;
            Objects.requireNonNull(client);
            ClientTask task = new ClientTask(client, 0);
            formView.handler.post(task);
            // The lifecycle callbacks are registered on the application and also stored on the
            // form, and the host is recorded as the form's activity.
            FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(loadedConsentForm, host);
            loadedConsentForm.application.registerActivityLifecycleCallbacks(callbacks);
            loadedConsentForm.lifecycleCallbacks.set(callbacks);
            loadedConsentForm.activityHolder.activity = host;
            Dialog dialog = new Dialog(host, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(loadedConsentForm.formView);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            // Without a window the form cannot be shown, so the error goes to the listener and no
            // overlay follows.
            if (window == null) {
                listener.onFormDismissed(new FormFailure("Activity with null windows is passed in.", 3).toFormError());
                return;
            } else {
                window.setLayout(-1, -1);
                window.setBackgroundDrawable(new ColorDrawable(0));
                // Passing the same value as flags and mask sets just those bits and leaves the
                // others as they were.
                window.setFlags(16777216, 16777216);
                WindowInsetsHelper.setDecorFitsSystemWindows(window, false);
                loadedConsentForm.dismissListener.set(listener);
                dialog.show();
                loadedConsentForm.dialog = dialog;
                loadedConsentForm.formView.sendEvent("UMP_messagePresented", "");
            }
        }

        // Display consent blocking dialog to prevent
        // interaction until consent is gathered.
        (host.consentDialog = new Dialog(host)).requestWindowFeature(1);
        // The overlay is only reached after the form dialog was shown. Its button gets a
        // ViewClickListener of kind 1 on the host.
        host.consentDialog.setContentView(R.layout.consent_overlay);
        host.consentDialog.setCancelable(false);
        host.consentDialog.findViewById(R.id.consent_overlay_button)
            .setOnClickListener(new ViewClickListener(1, host));

        // requireNonNull throws a NullPointerException if the overlay dialog has no window.
        Window window = host.consentDialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setFlags(32, 32);
        window.clearFlags(2);
        window.setGravity(80);

        // Show the dialog
        host.consentDialog.show();
    }
}
