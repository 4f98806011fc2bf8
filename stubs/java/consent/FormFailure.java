package consent;

import errors.FormError;

/** Stand-in for the consent SDK's internal failure: a message and an error code. */
public final class FormFailure {
    public final String message;
    public final int code;

    public FormFailure(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public FormError toFormError() {
        return new FormError(code, message);
    }
}
