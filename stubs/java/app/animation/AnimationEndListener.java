package app.animation;

/** Stand-in for the showcase library's animation end callback: told when a step's animate-out has ended. */
public interface AnimationEndListener {
    void onAnimationEnd();
}
