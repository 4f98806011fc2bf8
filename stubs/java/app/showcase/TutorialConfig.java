package app.showcase;

import android.graphics.Typeface;

/** Stand-in for the showcase library's shared step settings (called members only); TutorialShowcase.setConfig applies them. */
public class TutorialConfig {
    public long delay;
    public int maskColor;
    public int contentTextColor;
    public int dismissTextColor;
    public Typeface dismissTextStyle;
    public boolean renderOverNavigationBar;
}
