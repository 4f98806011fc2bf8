/*
 * Draws an oval around a highlighted view, grown by the inset on each side, with a shadow in the
 * paint's own color when shadowRadius is positive. Call setInset before setShape, because the
 * inset is applied only when setShape copies the bounds. draw and getHeight need setShape first.
 */
package app.callbacks;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import highlight.HighlightArea;

import shapes.OverlayShape;

import views.ViewHighlightArea;

public final class OvalShadowShape implements OverlayShape {

    public final float shadowRadius;
    public int inset;
    public RectF bounds;
    public HighlightArea shape;

    public OvalShadowShape(float shadowRadius) {
        super();
        this.shadowRadius = shadowRadius;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint, int x, int y) {
        if (shadowRadius > 0) paint.setShadowLayer(shadowRadius, 0, 0, paint.getColor());
        canvas.drawOval(bounds, paint);
    }

    @Override
    public final int getHeight() {
        return (int) bounds.height();
    }

    @Override
    public final void setInset(int inset) {
        this.inset = inset;
    }

    @Override
    public final void setShape(HighlightArea shape) {
        this.shape = shape;
        bounds = new RectF(((ViewHighlightArea) this.shape).getBounds());
        // A negative inset grows the rectangle, so 100 x 40 bounds with inset 8 become 116 x 56.
        bounds.inset(-inset, -inset);
    }
}
