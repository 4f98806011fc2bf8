/*
 * Covers the tutorial offer, its six showcase steps, and back during a step, on InputActivity, by
 * reading the analytics events the app logs into the measurement client's events list. Each test
 * sets the screen height through qualifiers: 640dp gets the offer, 400dp gets neither offer nor
 * warning, and 320dp gets the small-screen warning. The main looper is advanced by explicit
 * durations so that dialogs, step changes and posted work run. step() looks for the showcase among
 * the decor view's children and allows at most one at a time.
 */
package de.midario.derivative_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import app.showcase.TutorialShowcase;
import app.target.ShowcaseTarget;

import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import preferences.PreferenceNames;

/** The tutorial: its offer on the first start, its six steps, and back during it. */
public class TutorialTest extends AppTestCase {
    private MeasurementClient analytics;

    /** A user outside the GDPR's reach: analytics collects, so what the app logs can be read. */
    @Before
    public void collectAnalytics() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the value is in place before any activity reads it.
        app.getSharedPreferences(PreferenceNames.getDefaultName(app), 0).edit().putInt("IABTCF_gdprApplies", 0).commit();
        analytics = FirebaseAnalytics.getInstance(app).client;
        // Cleared so each test's event counts begin at zero.
        analytics.events.clear();
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void firstStartOffersTutorialOnceAndYesRunsIt() {
        InputActivity activity = start();
        AlertDialog offer = latestDialog();
        assertEquals(activity.getString(R.string.tutorial_offer_title), shadowOf(offer).getTitle().toString());
        // This stored flag is what keeps the second start below from offering again.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceNames.getDefaultName(activity), 0)
                .getBoolean("tutorial_offered", false));
        assertEquals(1, events("tutorial_offer").size());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofSeconds(1));
        // The default -1 tells a missing "accept" apart from a logged 0 or 1.
        assertEquals(1L, events("tutorial_answer").get(0).getLong("accept", -1));
        assertEquals(1, events("tutorial_start").size());
        // The first step targets the editor's web view.
        assertSame(activity.binding.inputWebView, target(step(activity)));

        // Forgets the recorded dialogs, so a null afterwards proves that the second start showed
        // none.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, events("tutorial_offer").size());
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void noAndCancelOnlyLog() {
        InputActivity activity = start();
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Removing the flag lets the second start offer again, showing that only this preference
        // gates the offer.
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceNames.getDefaultName(activity), 0).edit().remove("tutorial_offered").commit();
        InputActivity second = start();
        // Cancelling is logged like No, with accept 0.
        latestDialog().cancel();
        idle(Duration.ofSeconds(1));

        List<Bundle> answers = events("tutorial_answer");
        assertEquals(2, answers.size());
        assertEquals(0L, answers.get(0).getLong("accept", -1));
        assertEquals(0L, answers.get(1).getLong("accept", -1));
        assertEquals(0, events("tutorial_start").size());
        assertNull(step(activity));
        assertNull(step(second));
    }

    @Test
    @Config(qualifiers = "h400dp")
    public void shortScreenExplainsInDialogWhyThereIsNoTutorial() {
        InputActivity activity = start();
        assertNull("no offer and no warning at 400dp", ShadowDialog.getLatestDialog());

        // The menu entry still works at this height; it explains instead of starting.
        clickMenu(activity, R.id.input_menu_show_tutorial);
        AlertDialog dialog = latestDialog();
        assertEquals(activity.getString(R.string.tutorial_unavailable_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.tutorial_unavailable_message), shadowOf(dialog).getMessage().toString());
        assertNull(step(activity));
        assertEquals(0, events("tutorial_start").size());
    }

    @Test
    @Config(qualifiers = "h320dp")
    public void smallScreenWarningShowsOncePerProcess() {
        InputActivity activity = start();
        AlertDialog warning = latestDialog();
        assertEquals(activity.getString(R.string.small_screen_warning_message), shadowOf(warning).getMessage().toString());
        // Only the warning shows: no offer at this height, as the event count confirms.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(0, events("tutorial_offer").size());

        ShadowDialog.reset();
        start();
        // A second start in the same run shows no warning again.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void tutorialShowsSixStepsInOrderAndLogsItsDuration() {
        InputActivity activity = start();
        latestDialog().dismiss();
        // Moves to tab 2 first, so the tutorial's return to tab 0 can be seen.
        activity.binding.inputTabLayout.getTabAt(2).view.performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(2, activity.binding.inputViewPager.getCurrentItem());

        long before = System.currentTimeMillis();
        clickMenu(activity, R.id.input_menu_show_tutorial);
        // The tab switches at once, while the pager follows only after the looper runs.
        assertEquals(0, activity.binding.inputTabLayout.getSelectedTabPosition());
        idle(Duration.ZERO);
        assertEquals(0, activity.binding.inputViewPager.getCurrentItem());
        // The expected target of each step, in order.
        View[] targets = {activity.binding.inputWebView, (View) activity.binding.inputCursorDown.getParent(),
                activity.binding.inputViewPager, activity.binding.inputTabLayout, activity.binding.inputSubmit,
                activity.findViewById(R.id.action_overflow_button)};
        // The overflow button is looked up by id in the window; a null would make the identity
        // check meaningless.
        assertNotNull("the toolbar's overflow button", targets[5]);
        for (int i = 0; i < targets.length; i++) {
            idle(Duration.ofSeconds(1));
            TutorialShowcase step = step(activity);
            assertSame("step " + i, targets[i], target(step));
            assertEquals(View.VISIBLE, step.getVisibility());
            // Only the last step's button reads done; the others read next.
            assertEquals(activity.getString(i == 5 ? R.string.tutorial_done : R.string.tutorial_next),
                    step.dismissButton.getText().toString());
            // Finish must not be logged before the last step is dismissed.
            assertEquals(0, events("tutorial_finish").size());
            step.dismissButton.performClick();
        }
        // Gives the last step time to leave before checking that nothing remains.
        idle(Duration.ofSeconds(5));
        assertNull(step(activity));
        assertNull(activity.activeShowcase);
        // The timer starts before the menu click, so the logged duration must lie between 0 and
        // the wall time elapsed since then.
        assertDuration(before, events("tutorial_finish"));
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void backDuringTutorialAbortsItAndLogsTheDuration() {
        InputActivity activity = start();
        long before = System.currentTimeMillis();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofSeconds(2));
        // Dismisses the first step; the second one is showing a second later.
        step(activity).dismissButton.performClick();
        idle(Duration.ofSeconds(1));
        assertNotNull(step(activity));

        // Back while a step shows aborts the whole tutorial rather than moving on.
        activity.onBackPressed();
        idle(Duration.ofSeconds(5));
        assertNull("the step leaves and no next one comes", step(activity));
        assertNull(activity.activeShowcase);
        assertDuration(before, events("tutorial_abort"));
        assertEquals(0, events("tutorial_finish").size());

        // The next back press is no longer the tutorial's: it warns before leaving.
        activity.onBackPressed();
        // Still one abort, so this press was not counted as another tutorial abort, and the
        // activity does not finish.
        assertEquals(1, events("tutorial_abort").size());
        assertFalse(activity.isFinishing());
    }

    private static InputActivity start() {
        InputActivity activity = Robolectric.buildActivity(InputActivity.class).setup().get();
        // Runs tasks that are due now without moving the clock, so the first-start dialog is shown
        // before the caller looks.
        idle(Duration.ZERO);
        return activity;
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static AlertDialog latestDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("a dialog shows", dialog);
        return dialog;
    }

    private static void clickMenu(InputActivity activity, int id) {
        // performIdentifierAction returns false if no item with this id handled the action.
        assertTrue(activity.binding.inputToolbar.getMenu().performIdentifierAction(id, 0));
    }

    /** The tutorial step over the activity's window, or null. */
    private static TutorialShowcase step(InputActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        TutorialShowcase found = null;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TutorialShowcase showcase) {
                // Fails if two showcases are attached at once.
                assertNull("one step at a time", found);
                found = showcase;
            }
        }
        return found;
    }

    /** One event, whose duration is the time since the tutorial started (wall clock). */
    private static void assertDuration(long before, List<Bundle> events) {
        assertEquals(1, events.size());
        long duration = events.get(0).getLong("duration", -1);
        // A missing duration reads -1 and so fails the lower bound.
        assertTrue("duration " + duration, duration >= 0 && duration <= System.currentTimeMillis() - before);
    }

    private static View target(TutorialShowcase step) {
        return ((ShowcaseTarget) step.target).view;
    }

    private List<Bundle> events(String name) {
        List<Bundle> found = new ArrayList<>();
        for (Pair<String, Bundle> event : analytics.events) {
            if (event.first.equals(name)) {
                found.add(event.second);
            }
        }
        return found;
    }
}
