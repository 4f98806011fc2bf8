package highlight;

import android.graphics.Point;
import android.graphics.Rect;

/** Stand-in for the showcase library's target (called members only): where a tutorial step points, in window coordinates. */
public interface HighlightArea {
    Point getPoint();

    Rect getBounds();
}
