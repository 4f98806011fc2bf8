package views;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import highlight.HighlightArea;

/** Stand-in for the showcase library's view target (called members only): a view's bounds and centre in the window. */
public class ViewHighlightArea implements HighlightArea {
    public final View view;

    public ViewHighlightArea(View view) {
        this.view = view;
    }

    @Override
    public Point getPoint() {
        Rect bounds = getBounds();
        return new Point(bounds.centerX(), bounds.centerY());
    }

    @Override
    public Rect getBounds() {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
