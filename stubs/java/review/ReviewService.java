package review;

import android.content.Context;

import playcore.PlayLogger;
import playcore.ServiceConnector;

/**
 * Stand-in for Play Core's in-app review service client. There is no Play Store here, so it has
 * no connector and OutputActivity's request fails with error -1.
 */
public final class ReviewService {
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final String packageName;
    public ServiceConnector connector;

    public ReviewService(Context context) {
        packageName = context.getPackageName();
    }
}
