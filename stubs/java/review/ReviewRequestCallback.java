package review;

import com.google.android.gms.common.api.Status;

import tasks.CompletionSource;

/** Stand-in for Play Core's review-info request: with no Play Store service to ask, it fails with -1. */
public final class ReviewRequestCallback implements Runnable {
    public final CompletionSource source;

    public ReviewRequestCallback(ReviewService service, CompletionSource source, CompletionSource requestSource) {
        this.source = source;
    }

    @Override
    public void run() {
        source.setException(new ReviewFailure(new Status(-1, null, null, null)));
    }
}
