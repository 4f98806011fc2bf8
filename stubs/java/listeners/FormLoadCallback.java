package listeners;

import consent.LoadedConsentForm;

/** Stand-in for the consent SDK's listener for a loaded form. */
public interface FormLoadCallback {
    void onFormLoaded(LoadedConsentForm form);
}
