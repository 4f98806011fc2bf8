package com.google.android.play.core.common;

import android.app.Activity;

/**
 * Stand-in for Play Core's activity that shows the Play Store's review dialog. Only a review token
 * from the Play Store starts it, and there is none here, so it is a plain activity.
 */
public class PlayCoreDialogWrapperActivity extends Activity {
}
