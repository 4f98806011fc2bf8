package review;

import api.ApiException;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play Core's ReviewException: an ApiException with the review error's status. */
public final class ReviewFailure extends ApiException {
    public ReviewFailure(Status status) {
        super(status);
    }
}
