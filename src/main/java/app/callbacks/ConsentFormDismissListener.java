/*
 * Runs when the consent form closes. It clears the activity's form flag and any consent dialog,
 * starts ads only when the stored consent status is 3, and then runs the activity's one-time
 * setup. The listener works only through the activity's fields and methods, so consentInfo must
 * already be set on the activity; JobRunnable kind 11 sets it before loading the form.
 */
package app.callbacks;

import android.content.Context;

import consent.ConsentInfo;
import consentform.ConsentFormError;
import preferences.PreferenceNames;

// Handles the result of the consent form.
public final class ConsentFormDismissListener {
    /**
     * The activity whose consent state is reset and whose setup is finished. It is fixed at
     * construction.
     */
    public final BaseActivity activity;

    public ConsentFormDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Always ends in initializeOnce, whether the form succeeded or failed, so a consent error
     * never blocks the activity's one-time setup.
     */
    public final void onFormDismissed(ConsentFormError loadAndShowConsentFormError) {
        final BaseActivity activity = this.activity;
        // The flag and any dialog are cleared before branching, so a failed form leaves no dialog
        // on screen.
        activity.consentFormShowing = false;
        if (activity.consentDialog != null) {
            activity.consentDialog.dismiss();
            activity.consentDialog = null;
        }
        if (loadAndShowConsentFormError == null) {
            // Consent has been gathered.
            ConsentInfo consentInfo = activity.consentInfo;
            boolean updated;
            // Only the updated flag is copied under consentInfo.lock. The preference read that
            // follows happens outside the lock.
            synchronized (consentInfo.lock) {
                updated = consentInfo.updated;
            }
            // The status is read only after consentInfo reports an update under its lock. Until
            // then it counts as 0, which never starts ads.
            int consentStatus = !updated ? 0 : consentInfo.storage.preferences.getInt("consent_status", 0);
            // Any other status, including the 0 used while the info is not yet updated, skips both
            // the timestamp and ads. It still reaches initializeOnce below.
            if (consentStatus == 3 /* ConsentInformation.ConsentStatus.OBTAINED */ ) {
                // The consent time is recorded in the default preferences before the ads SDK is
                // started.
                long currentTimeMillis = System.currentTimeMillis();
                activity.getSharedPreferences(PreferenceNames.getDefaultName(activity), Context.MODE_PRIVATE).edit()
                        .putLong("consent_timestamp", currentTimeMillis).apply();
                activity.initMobileAds();
            }
        }
        // Every path through this method reaches this call, on success and on error alike.
        activity.initializeOnce();
    }
}
