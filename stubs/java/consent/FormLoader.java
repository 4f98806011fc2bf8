package consent;

import java.util.concurrent.atomic.AtomicReference;

import listeners.ConsentCallback;
import listeners.FormLoadCallback;

/** Stand-in for the consent SDK's form loader: there is no form to load, so a load always fails. */
public final class FormLoader {
    public final AtomicReference<LoadedConsentForm> loadedForm = new AtomicReference<>();

    public void load(FormLoadCallback onLoaded, ConsentCallback onFailure) {
        onFailure.onConsentDone(new FormFailure("No consent form is available.", 1).toFormError());
    }
}
