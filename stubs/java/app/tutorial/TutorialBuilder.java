package app.tutorial;

import android.app.Activity;

import java.util.LinkedList;

import app.callbacks.InputActivityCallback;
import app.showcase.TutorialConfig;
import app.showcase.TutorialShowcase;

/**
 * Stand-in for the showcase library's step sequence (called members only): shows its queued steps one after
 * another over the activity and tells the listener of each step dismissed by a tap; a skipped step ends the
 * sequence. The library's dismiss-listener type is merged into its one implementation, InputActivityCallback.
 */
public class TutorialBuilder {
    public InputActivityCallback listener;
    public Activity activity;
    public LinkedList<TutorialShowcase> showcaseQueue;
    public TutorialConfig config;

    /** kind: the merged library class's kind; singleUse: whether a finished sequence is remembered (never here). */
    public TutorialBuilder(int kind, boolean singleUse) {
    }

    public void start() {
        showNext();
    }

    public void onStepDismissed(TutorialShowcase step) {
        if (listener != null) {
            listener.logTutorialDuration(step);
        }
        if (step.skipped) {
            showcaseQueue.clear();
        }
        showNext();
    }

    private void showNext() {
        TutorialShowcase next = showcaseQueue.poll();
        if (next != null && !activity.isFinishing()) {
            next.sequence = this;
            next.show(activity);
        }
    }
}
