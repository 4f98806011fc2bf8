package shapes;

import android.graphics.Canvas;
import android.graphics.Paint;

import highlight.HighlightArea;

/** Stand-in for the showcase library's shape (called members only): the hole cut into a step's mask. */
public interface OverlayShape {
    void draw(Canvas canvas, Paint paint, int x, int y);

    int getHeight();

    void setInset(int inset);

    /** Fits the shape to the target. */
    void setShape(HighlightArea target);

    default void setPadding(int padding) {
        setInset(padding);
    }
}
