package review;

import android.app.PendingIntent;

/**
 * Stand-in for Play Core's ReviewInfo implementation: the review dialog's intent, or a no-op token.
 * Only the Play Store makes one, so none is made here.
 */
public final class ReviewTokenImpl extends ReviewToken {
    public PendingIntent confirmationIntent;
    public boolean isNoOp;
}
