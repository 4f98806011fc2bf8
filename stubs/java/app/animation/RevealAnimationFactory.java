package app.animation;

import android.graphics.Point;
import android.view.View;
import android.view.ViewAnimationUtils;

/** Stand-in for the showcase library's reveal animation factory (called members only): a circle opening and closing on the target. */
public class RevealAnimationFactory extends FadeAnimationFactory {
    public RevealAnimationFactory(int kind) {
        super(kind);
    }

    @Override
    public void animateIn(View view, Point point, long duration) {
        view.setVisibility(View.VISIBLE);
        ViewAnimationUtils.createCircularReveal(view, point.x, point.y, 0, Math.max(view.getWidth(), view.getHeight()))
                .setDuration(duration).start();
    }

    @Override
    public void animateOut(View view, Point point, long duration, AnimationEndListener listener) {
        end(ViewAnimationUtils.createCircularReveal(view, point.x, point.y, Math.max(view.getWidth(), view.getHeight()), 0)
                .setDuration(duration), listener);
    }
}
