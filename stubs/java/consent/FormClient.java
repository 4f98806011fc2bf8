package consent;

import android.app.Activity;

/** Stand-in for the consent SDK's form client: holds the activity that shows the form. Never reached here. */
public final class FormClient {
    public Activity activity;
}
