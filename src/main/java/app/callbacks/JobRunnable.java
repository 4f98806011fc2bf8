/*
 * Dispatches a Runnable by its kind to one of four unrelated jobs, casting target to the type that
 * kind needs; an unlisted kind does nothing. The consent job either loads the consent form or goes
 * straight to ads and setup. The watchdog job counts seconds on OutputActivity's fields and may
 * raise a dialog. The last two set a flag or write a stored id.
 */
package app.callbacks;

import consent.ConsentComponents;
import consent.ConsentManager;

import de.midario.derivative_calculator.OutputActivity;
import de.midario.derivative_calculator.R;

import dialogs.MessageDialogBuilder;

/**
 * One Runnable class serves several unrelated jobs: kind picks the job and target holds the object
 * it acts on. 11: the consent step of a BaseActivity; 12: the integrity check's callback, target a
 * boolean[]; 13: the output screen's slow-load watchdog, target an OutputUiDelayTask; 17: the crash
 * reporter's user-id write.
 */
public final class JobRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public JobRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11: {
                // Asks for the consent information; a required form goes through ConsentFormListener,
                // otherwise ads start and the screen's one-time setup runs.
                BaseActivity activity = (BaseActivity) target;
                // While a form is on screen, a second run, such as from ViewClickListener kind 1,
                // stops here instead of loading another form.
                if (activity.consentFormShowing) return;
                ConsentManager manager = ConsentComponents.get(activity).managerProvider.get();
                // Stored before the update, so the dismissal handler later reads this same
                // ConsentInfo.
                activity.consentInfo = manager.info;
                manager.info.requestUpdate();
                // The flag is set before loading, so a run during loading returns at the check
                // above.
                if (manager.info.getConsentStatus() == 2 /* REQUIRED */) {
                    activity.consentFormShowing = true;
                    ConsentFormListener listener = new ConsentFormListener(activity);
                    manager.formLoader.load(listener, listener);
                } else {
                    activity.initMobileAds();
                    activity.initializeOnce();
                }
                return;
            }
            case 12:
                // NativeLib.m8 calls this only when the integrity check passes.
                ((boolean[]) target)[0] = true;
                return;
            case 13: {
                // Each second while the output page loads, pendingState counts the seconds since
                // the last progress (-1 once the result is shown). After ten, unless an error
                // dialog came first, a dialog says so and offers to close the screen; progress
                // dismisses it.
                OutputActivity activity = ((OutputUiDelayTask) target).activity;
                // The order of the conditions matters. A negative pendingState returns before the
                // increment, so -1 stays -1; otherwise the count rises on every run. For example,
                // starting from 0, the tenth run makes it 10, and if no dialog is open and
                // initialLoad is true, the dialog is shown.
                if (activity.pendingState < 0 || ++activity.pendingState < 10 || activity.dialog != null || !activity.initialLoad) return;
                MessageDialogBuilder builder = new MessageDialogBuilder(activity);
                builder.params.title = activity.getString(R.string.output_slow_loading_title);
                builder.params.message = activity.getString(R.string.output_slow_loading_message);
                // DialogClickListener kind 4 gets the same OutputUiDelayTask, not the activity.
                builder.setNegativeButton(R.string.cancel, new DialogClickListener(4, target));
                // Kept in activity.dialog, so the dialog != null check stops later seconds from
                // stacking a second dialog.
                activity.dialog = builder.show();
                return;
            }
            case 17:
                ((widget.StorageHelper) target).writeUserId();
                return;
            default:
        }
    }
}
