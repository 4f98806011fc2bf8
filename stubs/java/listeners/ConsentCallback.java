package listeners;

import errors.FormError;

/** Stand-in for the consent SDK's listener for the end of the consent step (null error on success). */
public interface ConsentCallback {
    void onConsentDone(FormError errorOrNull);
}
