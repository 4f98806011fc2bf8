package app.actionmode;

import android.widget.Button;

/** Stand-in for AndroidX AlertController (called members only): the buttons of a shown dialog. */
public class AlertController {
    public Button positiveButton;
    public Button negativeButton;
}
