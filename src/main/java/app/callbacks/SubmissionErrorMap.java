package app.callbacks;

import java.util.Hashtable;

/**
 * A {@link Hashtable} which maps submission error codes to string resource IDs.
 */
public final class SubmissionErrorMap extends Hashtable<String, Integer> {}
