package app.showcase;

/** Stand-in for the showcase library's step listener: told when a step is shown and when it leaves the window. */
public interface ShowcaseListener {
    void onShowcaseDisplayed(TutorialShowcase showcase);

    void onShowcaseDismissed(TutorialShowcase showcase);
}
