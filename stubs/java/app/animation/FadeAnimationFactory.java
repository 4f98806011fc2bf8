package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.view.View;

/** Stand-in for the showcase library's fade animation factory (called members only): fades a step in and out. */
public class FadeAnimationFactory {
    /** kind: the merged library class's kind; every kind animates the same way here. */
    public FadeAnimationFactory(int kind) {
    }

    public void animateIn(View view, Point point, long duration) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(duration).start();
    }

    public void animateOut(View view, Point point, long duration, AnimationEndListener listener) {
        Animator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).setDuration(duration);
        end(animator, listener);
    }

    /** Starts the animator and tells the listener when it ends. */
    static void end(Animator animator, AnimationEndListener listener) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }
        });
        animator.start();
    }
}
