package app.menu;

import android.view.ViewTreeObserver;

import app.showcase.TutorialShowcase;

/** Stand-in for the showcase library's layout listener (kind 4): fits a step to its target after each layout. */
public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public GlobalLayoutCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        TutorialShowcase showcase = (TutorialShowcase) target;
        showcase.setTarget(showcase.target);
    }
}
