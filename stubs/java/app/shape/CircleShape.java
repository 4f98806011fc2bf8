package app.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import highlight.HighlightArea;

import shapes.OverlayShape;

/** Stand-in for the showcase library's circle shape (called members only): a circle around the target's centre. */
public class CircleShape implements OverlayShape {
    public int radius;
    public int inset;

    @Override
    public void draw(Canvas canvas, Paint paint, int x, int y) {
        canvas.drawCircle(x, y, radius + inset, paint);
    }

    @Override
    public int getHeight() {
        return 2 * (radius + inset);
    }

    @Override
    public void setInset(int inset) {
        this.inset = inset;
    }

    @Override
    public void setShape(HighlightArea target) {
        Rect bounds = target.getBounds();
        radius = Math.max(bounds.width(), bounds.height()) / 2;
    }
}
