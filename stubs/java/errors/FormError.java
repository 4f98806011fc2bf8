package errors;

import consentform.ConsentFormError;

/** Stand-in for the consent SDK's form error: the same type as consentform.ConsentFormError. */
public final class FormError extends ConsentFormError {
    public FormError(int code, String message) {
        super(code, message);
    }
}
