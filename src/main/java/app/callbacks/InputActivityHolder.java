package app.callbacks;

import app.showcase.ShowcaseListener;
import app.showcase.TutorialShowcase;

import de.midario.derivative_calculator.InputActivity;

/** Tells InputActivity which tutorial step is showing (activeShowcase), and clears it when the step goes. */
public final class InputActivityHolder implements ShowcaseListener {
    public final InputActivity activity;

    public InputActivityHolder(InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowcaseDisplayed(TutorialShowcase showcase) {
        activity.activeShowcase = showcase;
    }

    @Override
    public void onShowcaseDismissed(TutorialShowcase showcase) {
        activity.activeShowcase = null;
    }
}
