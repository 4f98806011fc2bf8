/*
 * Handles button clicks of several dialogs, chosen by kind. Kind 0 opens a donation page in the
 * browser and logs 1, kind 1 logs the donation refusal as 0, kind 2 starts the tutorial and logs
 * 1, and kind 3 logs the tutorial refusal as 0. Any other kind closes the OutputActivity held by
 * an OutputUiDelayTask. target must match the kind: an InputActivity for kinds 0 to 3 and an
 * OutputUiDelayTask otherwise, or the cast throws.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import de.midario.derivative_calculator.InputActivity;
import de.midario.derivative_calculator.OutputActivity;
import de.midario.derivative_calculator.R;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                final InputActivity activity = (InputActivity) target;
                // The donation link ends with a button id read from a string resource, so the id
                // is set in the resources and not in code.
                Uri uri = Uri.parse("https://www.paypal.com/donate/?hosted_button_id=" + activity.getString(R.string.donate_button_id));
                FormulaUtils.startActivitySafely(activity, activity.binding.root, new Intent(Intent.ACTION_VIEW, uri));
                FormulaUtils.logLongEvent(activity, "donate_dialog_answer", "accept", 1L);
                break;
            }
            case 1: {
                InputActivity activity = (InputActivity) target;
                FormulaUtils.logLongEvent(activity, "donate_dialog_answer", "accept", 0L);
                break;
            }
            case 2: {
                InputActivity activity = (InputActivity) target;
                activity.showTutorial();
                FormulaUtils.logLongEvent(activity, "tutorial_answer", "accept", 1L);
                break;
            }
            case 3: {
                InputActivity activity = (InputActivity) target;
                FormulaUtils.logLongEvent(activity, "tutorial_answer", "accept", 0L);
                break;
            }
            default: {
                OutputActivity activity = ((OutputUiDelayTask) target).activity;
                activity.pageLoaded = false;
                activity.finish();
                break;
            }
        }
    }
}
