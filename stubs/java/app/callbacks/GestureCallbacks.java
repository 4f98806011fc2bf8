package app.callbacks;

import android.view.GestureDetector;

/** Stand-in for the gesture listener a GestureDetectorCompat is built with. */
public interface GestureCallbacks extends GestureDetector.OnGestureListener {
}
