/*
 * Robolectric tests for PreferencesActivity, driven the way a user would: open() builds the screen
 * and keeps its controller in screen, list() reaches the preference ListView inside
 * preferences_frame, and tap() clicks the row whose key matches a string resource. choose() then
 * picks an entry by its shown text in the dialog the tap opened. The checks cover the stored
 * SharedPreferences, the night mode and locale the screen takes on after recreation, the
 * collection flags on Firebase Analytics and Crashlytics, and the consent keys.
 */
package de.midario.derivative_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.preference.Preference;

import app.callbacks.FormulaUtils;
import app.callbacks.SettingsFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import compat.NightModes;

import consent.ConsentComponents;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The preferences screen, driven by tapping its rows and picking entries in its dialogs. */
public class PreferencesTest extends AppTestCase {
    private final Application app = (Application) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Replaced by each open(); list() reads screen.get(), so after a recreation it finds the new
     * activity's list.
     */
    private ActivityController<PreferencesActivity> screen;

    private PreferencesActivity open() {
        screen = Robolectric.buildActivity(PreferencesActivity.class).setup();
        idle();
        return screen.get();
    }

    private ListView list() {
        return (ListView) ((ViewGroup) screen.get().findViewById(R.id.preferences_frame)).getChildAt(0);
    }

    /** The keys of the rows the list shows, in order. */
    private List<String> rowKeys() {
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < list().getCount(); i++) {
            // The order of this list is the row order, so a key's index here is the position tap()
            // clicks.
            keys.add(((Preference) list().getItemAtPosition(i)).key);
        }
        return keys;
    }

    private void tap(int keyId) {
        ListView list = list();
        // indexOf gives -1 for a key with no row, for example a hidden one, and the assertion
        // stops the test there.
        int position = rowKeys().indexOf(app.getString(keyId));
        assertTrue(position >= 0);
        // getView builds the row's view for the click, and the position also serves as the item
        // id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Taps a list preference's row and picks the entry with the text in its dialog. */
    private void choose(int keyId, String entry) {
        tap(keyId);
        // The latest alert dialog is the one the tap just opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            // The entry's shown text must match exactly; if nothing matches, the test fails with
            // the missing entry's name.
            if (items.getItemAtPosition(i).toString().equals(entry)) {
                items.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    @Test
    public void screenShowsItsToolbarThePreferencesAndTheVersionLine() {
        PreferencesActivity activity = open();
        MaterialToolbar toolbar = activity.findViewById(R.id.preferences_toolbar);
        assertEquals(app.getString(R.string.menu_preferences), toolbar.getTitle().toString());
        // Without stored consent the delete-consent row is hidden.
        assertEquals(Arrays.asList("feedback", "language", "theme", "analytics", "reset_preferences", "about"), rowKeys());
        // The about row is the sixth of the six rows, so it sits at position 5.
        Preference about = (Preference) list().getItemAtPosition(5);
        assertEquals("Derivatives v1.3.1.4 (110) release\n\u00a9 Alex Sample", about.getSummary().toString());
        // The first visit stores the defaults.
        assertTrue(prefs.getBoolean("feedback", false));
        assertEquals("system_default", prefs.getString("theme", null));
        // The toolbar's back button closes the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    private static boolean night(Activity activity) {
        // Only the night bits of uiMode are compared, so other flags in the mode don't count.
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    @Test
    public void themeChoiceAppliesItsNightMode() {
        open();
        choose(R.string.theme_preference_key, "Dark");
        assertEquals("dark", prefs.getString("theme", null));
        // Choosing Dark stores "dark" and sets NightModes.mode to 2; Light gives 1 and System
        // default gives -1.
        assertEquals(2, NightModes.mode);
        assertTrue(night(screen.get()));
        choose(R.string.theme_preference_key, "Light");
        assertEquals(1, NightModes.mode);
        assertFalse(night(screen.get()));
        choose(R.string.theme_preference_key, "System default");
        assertEquals(-1, NightModes.mode);
    }

    @Test
    public void languageChoiceRecreatesTheScreenInThatLanguage() {
        PreferencesActivity first = open();
        choose(R.string.language_preference_key, "Deutsch");
        // Another language recreates the screen, so the controller now holds a new activity.
        assertTrue(first != screen.get());
        assertEquals("de", screen.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The new screen shows the stored choice.
        assertEquals("Deutsch", ((Preference) list().getItemAtPosition(1)).getSummary().toString());
    }

    @Test
    public void analyticsSwitchUpdatesTheAnalyticsConsent() {
        // Outside the EU the analytics setting alone decides.
        prefs.edit().putInt("IABTCF_gdprApplies", 0).commit();
        open();
        // The first tap turns analytics off, since its default is on, and both Firebase collection
        // flags follow; the second tap turns all three back on.
        tap(R.string.analytics_preference_key);
        assertFalse(prefs.getBoolean("analytics", true));
        assertFalse(FirebaseAnalytics.getInstance(app).client.collectionEnabled);
        assertFalse(FirebaseCrashlytics.getInstance().collectionEnabled);
        tap(R.string.analytics_preference_key);
        assertTrue(FirebaseAnalytics.getInstance(app).client.collectionEnabled);
        assertTrue(FirebaseCrashlytics.getInstance().collectionEnabled);
    }

    @Test
    public void resetPutsTheDefaultsBackAndShowsTheTipUntilItGoes() {
        // Every preference is set away from its default, so the reset's effect can be seen on each
        // one.
        prefs.edit().putBoolean("feedback", false).putString("language", "de").putString("theme", "dark")
                .putBoolean("analytics", false).commit();
        PreferencesActivity first = open();
        tap(R.string.reset_preferences_key);
        assertTrue(prefs.getBoolean("feedback", false));
        assertEquals("system_default", prefs.getString("language", null));
        assertEquals("system_default", prefs.getString("theme", null));
        assertTrue(prefs.getBoolean("analytics", false));
        // The language change recreated the screen, which shows the defaults and the tip again.
        assertTrue(first != screen.get());
        assertEquals("en", screen.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(shows(screen.get(), R.string.preferences_reset_tip));
        // Once the tip has gone, a new screen no longer shows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(SettingsFragment.tipPending);
        screen.recreate();
        idle();
        assertFalse(shows(screen.get(), R.string.preferences_reset_tip));
    }

    /** Stores consent as the consent SDK does when the user gives it: the IABTCF keys, recorded as written by it. */
    private void giveConsent() {
        String[] keys = {"IABTCF_gdprApplies", "IABTCF_PublisherConsent", "IABTCF_PurposeConsents", "IABTCF_TCString", "IABTCF_VendorConsents"};
        prefs.edit().putInt(keys[0], 1).putString(keys[1], "1").putString(keys[2], "1").putString(keys[3], "tc").putString(keys[4], "1").commit();
        // Recording the keys as written by the consent manager's store makes them the consent that
        // delete-consent removes.
        ConsentComponents.get(app).managerProvider.get().store.writtenKeys.addAll(Arrays.asList(keys));
    }

    @Test
    public void deleteConsentClearsTheStoredConsentAndSaysSo() {
        giveConsent();
        PreferencesActivity activity = open();
        assertTrue(rowKeys().contains("delete_consent"));
        tap(R.string.delete_consent_preference_key);
        assertFalse(FormulaUtils.hasConsentKeys(app));
        assertFalse(prefs.contains("IABTCF_TCString"));
        // Whether the GDPR applies outlives the reset.
        assertEquals(1, prefs.getInt("IABTCF_gdprApplies", -1));
        assertTrue(shows(activity, R.string.consent_deleted));
    }
}
