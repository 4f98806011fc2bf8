package app.showcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.animation.AnimationEndListener;
import app.animation.FadeAnimationFactory;
import app.tutorial.TutorialBuilder;

import highlight.HighlightArea;

import shapes.OverlayShape;

/**
 * Stand-in for the showcase library's step view (called members only): one tutorial step, added over the
 * activity's window, drawing a mask with a hole around its target and the texts of res/layout/showcase_content.
 * A tap or the dismiss text dismisses it and its sequence goes on; the skip text ends the sequence.
 */
public class TutorialShowcase extends FrameLayout implements View.OnTouchListener, View.OnClickListener {
    public boolean skipped;
    public boolean dismissed;
    public int shapePadding;
    public boolean dismissOnTouch;
    public boolean shouldRender;
    /** Kept for the callers, like bottomMargin and singleUse: this stand-in always covers the whole window. */
    public boolean renderOverNavigationBar;
    public boolean shouldAnimate;
    public boolean useRevealAnimation;
    public long fadeDuration;
    public long delay;
    public int bottomMargin;
    public boolean singleUse;
    public boolean dismissOnTargetTouch;
    public ArrayList listeners;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public int maskColor;
    public View contentBox;
    public TextView titleView;
    public TextView contentView;
    public TextView dismissButton;
    public TextView skipButton;
    public HighlightArea target;
    public OverlayShape shape;
    public FadeAnimationFactory animationFactory;
    /** The sequence told when this step is dismissed by a tap; null outside a sequence. */
    public TutorialBuilder sequence;
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TutorialShowcase(Context context) {
        super(context);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public static void setContentText(TutorialShowcase showcase, CharSequence text) {
        showcase.contentView.setText(text);
    }

    public static void setContentTextColor(TutorialShowcase showcase, int color) {
        showcase.contentView.setTextColor(color);
    }

    public static void enableDismissOnTouch(TutorialShowcase showcase) {
        showcase.dismissOnTouch = true;
    }

    public static void setDismissText(TutorialShowcase showcase, CharSequence text) {
        showcase.dismissButton.setText(text);
    }

    public static void setDismissTextColor(TutorialShowcase showcase, int color) {
        showcase.dismissButton.setTextColor(color);
    }

    public static void setShapePadding(TutorialShowcase showcase, int padding) {
        showcase.shapePadding = padding;
    }

    public static void setMaskColor(TutorialShowcase showcase, int color) {
        showcase.maskColor = color;
    }

    public void setShape(OverlayShape shape) {
        this.shape = shape;
    }

    public void setAnimationFactory(FadeAnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    public void setConfig(TutorialConfig config) {
        delay = config.delay;
        maskColor = config.maskColor;
        contentView.setTextColor(config.contentTextColor);
        dismissButton.setTextColor(config.dismissTextColor);
        dismissButton.setTypeface(config.dismissTextStyle);
        renderOverNavigationBar = config.renderOverNavigationBar;
    }

    /** Points the step at target: fits the shape and puts the texts on the side with more room. */
    public void setTarget(HighlightArea target) {
        this.target = target;
        if (shape != null) {
            shape.setShape(target);
        }
        int height = getHeight();
        if (height == 0) return;
        Rect bounds = target.getBounds();
        boolean below = bounds.centerY() < height / 2;
        int gravity = below ? Gravity.TOP : Gravity.BOTTOM;
        int top = below ? bounds.bottom + shapePadding : 0;
        int bottom = below ? 0 : height - bounds.top + shapePadding;
        LayoutParams params = (LayoutParams) contentBox.getLayoutParams();
        // Set only on a change, since each layout calls this again.
        if (params.gravity != gravity || params.topMargin != top || params.bottomMargin != bottom) {
            params.gravity = gravity;
            params.topMargin = top;
            params.bottomMargin = bottom;
            contentBox.setLayoutParams(params);
        }
        invalidate();
    }

    /** Adds the step over the activity's window and tells its listeners; it appears after the delay. */
    public void show(Activity activity) {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setTarget(target);
        shouldRender = true;
        for (Object listener : listeners) {
            ((ShowcaseListener) listener).onShowcaseDisplayed(this);
        }
        postDelayed(() -> {
            if (dismissed) return;
            if (shouldAnimate) {
                animationFactory.animateIn(this, target.getPoint(), fadeDuration);
            } else {
                setVisibility(VISIBLE);
            }
        }, delay);
    }

    /** Dismisses the step: it fades out, leaves the window, and its sequence goes on. */
    public void hide() {
        if (dismissed) return;
        dismissed = true;
        AnimationEndListener end = () -> {
            removeFromWindow();
            if (sequence != null) {
                sequence.onStepDismissed(this);
            }
        };
        if (shouldAnimate) {
            animationFactory.animateOut(this, target.getPoint(), fadeDuration, end);
        } else {
            end.onAnimationEnd();
        }
    }

    /** Takes the step out of the window and tells its listeners. */
    public void removeFromWindow() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        parent.removeView(this);
        for (Object listener : listeners) {
            ((ShowcaseListener) listener).onShowcaseDismissed(this);
        }
    }

    @Override
    public void onClick(View view) {
        skipped = view == skipButton;
        hide();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && (dismissOnTouch || dismissOnTargetTouch
                && target.getBounds().contains((int) event.getX(), (int) event.getY()))) {
            hide();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!shouldRender) return;
        // The mask is drawn on its own layer so that the shape can clear a hole in it.
        int layer = canvas.saveLayer(null, null);
        canvas.drawColor(maskColor);
        if (shape != null) {
            Point point = target.getPoint();
            shape.draw(canvas, holePaint, point.x, point.y);
        }
        canvas.restoreToCount(layer);
    }
}
