package support;

import android.os.Handler;
import android.os.Looper;

import review.ReviewService;

/** Stand-in for Play Core's ReviewManager: its service and the main-thread handler for flow results. */
public final class ReviewFlowManager {
    public final ReviewService reviewService;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewFlowManager(ReviewService reviewService) {
        this.reviewService = reviewService;
    }
}
