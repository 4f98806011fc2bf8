package playcore;

import android.os.Handler;

/**
 * Stand-in for Play Core's connection to the Play Store's service. There is no Play Store here, so
 * nothing implements it and ReviewService.connector stays null.
 */
public interface ServiceConnector {
    Handler getHandler();
}
