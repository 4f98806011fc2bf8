package consentform;

/** Stand-in for the consent SDK's form error: an error code and a message. */
public class ConsentFormError {
    public final int code;
    public final String message;

    public ConsentFormError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
