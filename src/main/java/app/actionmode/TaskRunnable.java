/*
 * Packs one piece of deferred work as a kind code plus a target object and a payload object, so a
 * single Runnable class can be posted for many unrelated jobs. run switches on kind, and each
 * branch casts target and payload to the types it expects, so whoever builds an instance must pair
 * the kind with matching objects or a ClassCastException follows. The branches run wrapped or
 * prioritised tasks, run UI work only on a live activity, complete futures and deferred providers,
 * make crash-reporting calls, finish a scheduler job, and do a high-priority transport upload that
 * then releases a latch.
 */
package app.actionmode;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import app.callbacks.ChangeVariableConfirmListener;
import app.callbacks.FormulaUtils;
import app.callbacks.InputDialogClickListener;
import common.TextSubmitter;
import app.callbacks.WebBridge;
import components.DeferredProvider;
import components.TaskResults;
import crash.CrashContext;
import crash.CrashController;
import crash.Session;
import de.midario.derivative_calculator.InputActivity;
import de.midario.derivative_calculator.NativeLib;
import de.midario.derivative_calculator.R;
import dialogs.AlertDialogBuilder;
import executors.PriorityTask;
import executors.ResultFuture;
import fonts.FontRequestCallback;
import futures.BaseFuture;
import holders.FutureHolder;
import inject.Provider;
import inject.ResultRef;
import records.SessionEvent;
import records.StringUtils;
import runtime.TransportContext;
import runtime.TransportRuntime;
import sender.TransportHolder;
import sessions.LatchTask;
import tasks.TaskExecutor;
import transport.Priority;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicMarkableReference;

import widget.StorageHelper;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 to 13 each map to their own method, and any other value falls
     * through to run14.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Argument order is target, kind, payload, unlike the field order.
     */
    public TaskRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                run0();
                break;
            case 1:
                run1();
                break;
            case 2:
                run2();
                break;
            case 3:
                run3();
                break;
            case 4:
                run4();
                break;
            case 5:
                run5();
                break;
            case 6:
                run6();
                break;
            case 7:
                run7();
                break;
            case 8:
                run8();
                break;
            case 9:
                run9();
                break;
            case 10:
                run10();
                break;
            case 11:
                run11();
                break;
            case 12:
                run12();
                break;
            case 13:
                run13();
                break;
            // Covers every kind outside 0 to 13, negative values included.
            default:
                run14();
                break;
        }
    }

    /**
     * Runs the payload and then releases the wrapper in a finally block, so release happens even
     * when the task throws; the exception still reaches the caller.
     */
    private void run0() {
        WrappedTask wrappedTask = (WrappedTask) this.target;
        Runnable task = (Runnable) this.payload;
        // getClass is called only for its implicit null check, so a null target throws here before
        // the task runs.
        wrappedTask.getClass();
        try {
            task.run();
        } finally {
            wrappedTask.release();
        }
    }

    /**
     * Hands the payload Typeface to the font callback.
     */
    private void run1() {
        ((FontRequestCallback) this.target).onFontRetrieved((Typeface) this.payload);
    }

    private void run2() {
        WebBridge webBridge = (WebBridge) this.target;
        Runnable runnable = (Runnable) this.payload;
        Activity mainActivity = webBridge.activity;
        // Drops the runnable once the bridge's activity is finishing or destroyed, so late work
        // does not touch a dying activity; nothing retries it.
        if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
            runnable.run();
        }
    }

    /**
     * Handles submission on the input screen by reading the current expression, reacting to three
     * exact trigger strings, and otherwise either submitting directly or offering to switch the
     * variable of differentiation.
     */
    private void run3() {
        final InputActivity inputActivity = (InputActivity) this.target;
        final View view = (View) this.payload;
        String valueDomain = (String) inputActivity.viewModel.expressionLatex.getValue();

        // Matching is exact: "crash_1" throws at once, "crash_2" calls the native method and then
        // continues with normal handling, and "crash_3" shows a dialog and returns without
        // submitting.
        switch (valueDomain) {
            case "crash_1":
                throw new RuntimeException("Java test crash");
            case "crash_2":
                NativeLib.m6();
                // continues with the default handling below
                break;
            case "crash_3": {
                final AlertDialogBuilder builder = new AlertDialogBuilder(inputActivity);
                builder.setTitle(R.string.error_title);
                SpannableString message = FormulaUtils.linkifyUrls(inputActivity, FormulaUtils.getWebsiteMessage(inputActivity));
                ((AlertParams) builder.params).message = message;
                builder.setNeutralButton(R.string.ok, null);
                FormulaUtils.enableDialogLinks(builder.show());
                return;
            }
        }

        // default case
        String variable = (String) inputActivity.viewModel.variableOfDifferentiation.getValue();
        // Holds the dependent variable only when implicit differentiation is on; otherwise it is
        // null.
        String domain = ((Boolean) inputActivity.viewModel.implicitDifferentiation.getValue()).booleanValue() ? (String) inputActivity.viewModel.dependentVariable.getValue() : null;

        // With implicit differentiation on, the symbol check is skipped and the expression is
        // submitted unchanged.
        if (domain != null) {
            inputActivity.submit(view, false);
            return;
        }

        ArrayList symbols = FormulaUtils.extractSymbols(valueDomain);
        // The offer appears only when exactly one symbol is extracted and it differs from the
        // current variable. For example, with variable x and a single extracted symbol t, the
        // dialog proposes t; zero symbols or two or more symbols go straight to submit.
        if (symbols.size() == 1 && !symbols.contains(variable)) {
            String newVariable = (String) symbols.get(0);
            FormulaUtils.performHaptic(view, false);
            AlertDialogBuilder builder = new AlertDialogBuilder(inputActivity);
            AlertParams alertParams = (AlertParams) builder.params;
            builder.setTitle(R.string.change_variable_title);
            alertParams.message = FormulaUtils.formatMessage(
                inputActivity.getString(R.string.change_variable_message), variable, newVariable);
            // The positive button is labelled with the new variable and the negative one with the
            // current variable, both built from the same uppercased template.
            builder.setPositiveButton(FormulaUtils.formatMessage(
                inputActivity.getString(R.string.change_variable_button).toUpperCase(), newVariable),
                new InputDialogClickListener(inputActivity, newVariable, view, 2));
            String negativeText = FormulaUtils.formatMessage(
                inputActivity.getString(R.string.change_variable_button).toUpperCase(), variable);
            ChangeVariableConfirmListener negativeListener = new ChangeVariableConfirmListener(inputActivity, view);
            alertParams.negativeButtonText = negativeText;
            alertParams.negativeButtonListener = negativeListener;
            builder.setNeutralButton(R.string.cancel, null);
            AlertController alertController = builder.show().alertController;
            // The template was uppercased before the variable name was inserted, so turning off
            // all-caps keeps the inserted name in its own case on both buttons.
            alertController.positiveButton.setAllCaps(false);
            alertController.negativeButton.setAllCaps(false);
            // Logged each time the offer is shown, whichever button the user later picks.
            FormulaUtils.logEvent(inputActivity, "change_diff_var_offer", null);
        } else {
            inputActivity.submit(view, false);
        }
    }

    /**
     * pageLoaded is true only while the call on the submitter's input runs, so code running
     * synchronously inside that call sees the flag set; it is reset right after.
     */
    private void run4() {
        TextSubmitter textSubmitter = (TextSubmitter) this.target;
        String text = (String) this.payload;
        InputActivity activity = (InputActivity) textSubmitter.activity;
        activity.pageLoaded = true;
        textSubmitter.input.e(text);
        activity.pageLoaded = false;
    }

    private void run5() {
        Activity activity = (InputActivity) this.target;
        TaskRunnable runnable = (TaskRunnable) this.payload;
        // Runs the inner TaskRunnable only while the activity is neither finishing nor destroyed;
        // otherwise the work is dropped.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            runnable.run();
        }
    }

    /**
     * Completes a deferred provider once. The delegate must still be the UNSET sentinel; then,
     * under the provider's lock, the waiting handler is taken and cleared and the result is stored
     * as the delegate.
     */
    private void run6() {
        DeferredProvider deferredProvider = (DeferredProvider) this.target;
        ResultRef result = (ResultRef) this.payload;
        if (deferredProvider.delegate != DeferredProvider.UNSET) {
            // A second call finds the delegate already replaced and throws.
            throw new IllegalStateException("provide() can be called only once.");
        }
        Provider provider = null;
        synchronized (deferredProvider) {
            provider = deferredProvider.handler;
            deferredProvider.handler = null;
            deferredProvider.delegate = result;
        }
        // The handler is called after leaving the synchronized block, so its code does not run
        // while holding the provider's monitor.
        provider.handle(result);
    }

    private void run7() {
        addResult();
    }

    private void run8() {
        PriorityTask priorityTask = (PriorityTask) this.target;
        Runnable task = (Runnable) this.payload;
        // Sets the current thread's Android priority and, if one is given, its StrictMode policy
        // before the task runs; nothing here restores either setting afterwards.
        android.os.Process.setThreadPriority(priorityTask.priority);
        StrictMode.ThreadPolicy threadPolicy = priorityTask.threadPolicy;
        if (threadPolicy != null) {
            StrictMode.setThreadPolicy(threadPolicy);
        }
        task.run();
    }

    /**
     * Bridges a Callable to a future: the returned value completes it, and any Exception completes
     * it exceptionally. Errors are not caught and escape run.
     */
    private void run9() {
        Callable callable = (Callable) this.target;
        BaseFuture taskCompletionSource = (ResultFuture) ((FutureHolder) this.payload).future;
        try {
            Object result = callable.call();
            taskCompletionSource.set(result);
        } catch (Exception e) {
            taskCompletionSource.setException(e);
        }
    }

    /**
     * Records the payload string through the crash controller, passing Boolean.FALSE as the second
     * argument.
     */
    private void run10() {
        ((CrashController) this.target).record((String) this.payload, Boolean.FALSE);
    }

    private void run11() {
        setUserId();
    }

    /**
     * Reports the payload throwable as a non-fatal event with an empty event-data map.
     */
    private void run12() {
        CrashContext crashContext = (CrashContext) this.target;
        final Throwable throwable = (Throwable) this.payload;
        final Map eventData = Collections.emptyMap();
        handleUncaughtException(crashContext.controller, throwable, eventData);
    }

    private void run13() {
        final JobService jobService = (JobInfoSchedulerService) this.target;
        final JobParameters jobParameters = (JobParameters) this.payload;
        int i = JobInfoSchedulerService.w;
        // Passing false for wantsReschedule tells JobScheduler the job is done and should not be
        // retried.
        jobService.jobFinished(jobParameters, false);
    }

    /**
     * Requests an upload at Priority.HIGHEST for the holder's transport context, then counts down
     * the latch. Any Exception from the upload is swallowed, so the count-down still runs and a
     * thread waiting on the latch is released.
     */
    private void run14() {
        LatchTask latchTask = (LatchTask) this.target;
        CountDownLatch countDownLatch = (CountDownLatch) this.payload;
        try {
            TransportHolder holder = latchTask.transport;
            Priority priority = Priority.HIGHEST;
            TransportContext transportContext = ((TransportContext) holder.context).withPriority(priority);
            TransportRuntime.getInstance().uploader.upload(transportContext, 1);
        } catch (Exception e) {
        }
        countDownLatch.countDown();
    }

    /**
     * Under the results object's lock, the reference is queued in pending while the result list is
     * null; otherwise it is resolved with get and its value appended. The lock orders this check
     * with other code that synchronizes on the same object.
     */
    private void addResult() {
        TaskResults taskResults = (TaskResults) this.target;
        ResultRef result = (ResultRef) this.payload;
        synchronized (taskResults) {
            if (taskResults.result == null) {
                taskResults.pending.add(result);
            } else {
                Object res = result.get();
                taskResults.result.add(res);
            }
        }
    }

    /**
     * Truncates the id with a limit of 1024 and compares it with the cached reference. Only when
     * it differs does the method store it with the mark set and submit a JobRunnable with code 17
     * for the storage helper.
     */
    private void setUserId() {
        CrashContext crashContext = (CrashContext) this.target;
        String id = (String) this.payload;
        StorageHelper sharedPrefs = crashContext.controller.storage;
        // Used only as an implicit null check on the storage helper.
        sharedPrefs.getClass();
        String sanitizedId = StringUtils.truncate(id, 1024);
        boolean shouldProceed = false;

        synchronized ((AtomicMarkableReference) sharedPrefs.cachedRef) {
            String markedRef = (String) ((AtomicMarkableReference) sharedPrefs.cachedRef).getReference();
            shouldProceed = true;
            // This equality check tolerates null, so two nulls count as equal. Setting the same id
            // twice, for example "abc" then "abc", submits only once.
            if (sanitizedId == null ? markedRef == null : sanitizedId.equals(markedRef)) {
                shouldProceed = false;
            } else {
                ((AtomicMarkableReference) sharedPrefs.cachedRef).set(sanitizedId, true);
            }
        }

        // Submission happens after the lock is released, so the worker queue is not touched while
        // holding the reference's monitor.
        if (shouldProceed) {
            ((TaskExecutor) sharedPrefs.taskQueue).worker.submit(new app.callbacks.JobRunnable(17, sharedPrefs));
        }
    }

    /**
     * Writes a non-fatal event for the calling thread only when there is no open session or its
     * in-progress flag is false; in any other case the throwable is ignored.
     */
    private static void handleUncaughtException(CrashController controller,
                                                Throwable defaultDialog,
                                                Map eventData) {
        Thread thread = Thread.currentThread();
        controller.getClass();
        long ms = System.currentTimeMillis();
        Session session = controller.openSession;
        if (session == null || !session.inProgress.get()) {
            // The event time is in whole seconds by integer division; for example, 5999 ms becomes
            // 5.
            long secs = ms / 1000;
            String type = "error";
            String sessionId = controller.currentSessionId();
            // With no current session id, only a warning is logged and no event is written.
            if (sessionId == null) {
                Log.w("FirebaseCrashlytics",
                        "Tried to write a non-fatal exception while no session was open.",
                        null);
            } else {
                SessionEvent event = new SessionEvent(sessionId, secs, eventData);
                StorageHelper reporter = controller.reporter;
                reporter.getClass();
                String logMessage = "Persisting non-fatal event for session ".concat(sessionId);
                // Level 2 is Log.VERBOSE, so the message is printed only when verbose logging is
                // enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", logMessage, null);
                }
                reporter.writeEvent(defaultDialog, thread, type, event, false);
            }
        }
    }

    /**
     * A shortcut constructor that fixes kind at 12, so run reports the throwable through run12.
     */
    public TaskRunnable(CrashContext target, Throwable payload) {
        kind = 12;
        Map map = Collections.EMPTY_MAP;
        this.target = target;
        this.payload = payload;
    }
}
