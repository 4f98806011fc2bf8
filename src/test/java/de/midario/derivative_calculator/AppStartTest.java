/*
 * Checks how the app starts, using Robolectric. Application.onCreate is called again by hand after
 * the runner's own start, and the test reads back what each call leaves in shared preferences, the
 * library directory, the log and static flags. Activities built with Robolectric show the native
 * library's joins (web view wiring, integrity dialog, donated state) as NativeStandIn drives them,
 * and AppTestCase sets NativeStandIn's flags before each test. Consent tests write IABTCF keys and
 * a timestamp, call onCreate and then look at which keys survive. Every test shares the one
 * Application and its default preferences, so each test writes what it needs before calling
 * onCreate.
 */
package de.midario.derivative_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toolbar;

import app.callbacks.FormulaUtils;
import app.callbacks.InputJavascriptInterface;
import app.callbacks.InputWebChromeClient;
import app.callbacks.LocalAssetWebViewClient;

import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import consent.ConsentComponents;

import java.io.File;
import java.util.Arrays;

import nativestub.NativeStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The native library's joins and checks as the screens use them, and the start,
 * language, consent, ads and analytics joins of Application and BaseActivity.
 */
public class AppStartTest extends AppTestCase {
    /**
     * Milliseconds in one day; consent ages are given as multiples of it.
     */
    private static final long DAY = 86400000L;
    /**
     * The runner has already created and started this application once, so each onCreate call here
     * is a second or later start.
     */
    private final Application app = (Application) RuntimeEnvironment.getApplication();
    /**
     * Default preferences hold the launch count, theme, language, analytics switch and IABTCF
     * consent keys that the start code reads.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void inputScreenJoinsItsWebViewThroughTheNativeLibrary() {
        // setup() runs create, start, postCreate, resume and visible, so the web view is
        // configured and loaded by the time it is inspected.
        InputActivity activity = Robolectric.buildActivity(InputActivity.class).setup().get();
        ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.input_web_view));
        // The bridge has to sit under the name the page's script calls.
        assertTrue(webView.getJavascriptInterface("InputActivityJs") instanceof InputJavascriptInterface);
        // m4's client (local assets) replaces the one set before it.
        assertTrue(((LocalAssetWebViewClient) webView.getWebViewClient()).useLocalAssets);
        assertTrue(webView.getWebChromeClient() instanceof InputWebChromeClient);
        // The page is loaded from an https localhost address, not a file URL; the web view client
        // answers that address from the app's assets.
        assertEquals("https://www.localhost/app/input.html", webView.getLastLoadedUrl());
    }

    @Test
    public void failedIntegrityCheckShowsItsDialogAndDismissingClosesTheInputScreen() {
        // The flag is set before the activity is built, so the check fails during its setup.
        NativeStandIn.setIntegrityIntact(false);
        InputActivity activity = Robolectric.buildActivity(InputActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.integrity_check_failed_title), shadowOf(dialog).getTitle().toString());
        assertFalse(activity.isFinishing());
        // The close runs as posted work, so the looper is idled before isFinishing is read.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void donateItemShowsWhileUnpaidAndHidesOncePaid() {
        InputActivity activity = Robolectric.buildActivity(InputActivity.class).setup().get();
        // The toolbar menu is filled by posted work, so it is empty until idle() runs.
        idle();
        Toolbar toolbar = activity.findViewById(R.id.input_toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.input_menu_donate).isVisible());
        NativeStandIn.setDonated(true);
        // Invalidating re-runs menu preparation, which reads the donated flag again.
        activity.invalidateOptionsMenu();
        idle();
        assertFalse(toolbar.getMenu().findItem(R.id.input_menu_donate).isVisible());
    }

    @Test
    public void donationLinkIsRefusedAndShowsTheFailureTexts() {
        // A VIEW link carrying id, p and h parameters that the check refuses, so the screen takes
        // its failure branch.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.localhost/app/donation?id=7&p=paid&h=abc"));
        DonationActivity activity = Robolectric.buildActivity(DonationActivity.class, link).setup().get();
        assertEquals("\u274C", ((TextView) activity.findViewById(R.id.donation_icon)).getText().toString());
        assertEquals(app.getString(R.string.donation_failed_headline), ((TextView) activity.findViewById(R.id.donation_headline)).getText().toString());
        // The expected text is the failure template with the developer contact filled in by
        // formatMessage.
        assertEquals(FormulaUtils.formatMessage(app.getString(R.string.donation_failed_text), app.getString(R.string.developer_contact)),
                ((TextView) activity.findViewById(R.id.donation_text)).getText().toString());
    }

    @Test
    public void startLoadsTheLibraryDeletesOldCopiesAppliesTheThemeAndCountsLaunches() throws Exception {
        // Robolectric's start was the first launch.
        assertEquals(1, prefs.getInt("launch_count", 0));
        // The stored version matches the suffix of the library file that this test treats as the
        // current one.
        assertEquals(110, prefs.getInt("last_launched_version", 0));
        File stale = new File(app.getDir("lib", 0), "libnative-109.so");
        File current = new File(app.getDir("lib", 0), "libnative-110.so");
        // Both files must be new; createNewFile returns false for an existing file, which would
        // fail the test before onCreate runs.
        assertTrue(stale.createNewFile() && current.createNewFile());
        prefs.edit().putString(app.getString(R.string.theme_preference_key), "dark").commit();
        // Clearing first means the log check below can only match output from this onCreate.
        ShadowLog.clear();
        // This second start loads the library, deletes the stale copy, keeps the current one,
        // raises the launch count from 1 to 2 and applies the dark theme.
        app.onCreate();
        assertTrue(ShadowLog.getLogsForTag("ReLinker").stream().anyMatch(log -> log.msg.equals("native-110 (null) was loaded normally!")));
        assertFalse(stale.exists());
        assertTrue(current.exists());
        assertEquals(2, prefs.getInt("launch_count", 0));
        // A fresh activity picks up the stored dark theme as night mode in its configuration.
        Activity screen = Robolectric.buildActivity(DonationActivity.class).setup().get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, screen.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // Milestones: launches 10, 20, 40, ... 370 and no others.
        for (int[] launch : new int[][] {{10, 1}, {11, 0}, {370, 1}, {460, 0}}) {
            // Stores one less than the target, so onCreate's increment lands on it; for {10, 1}, 9
            // is stored, onCreate makes it 10 and a milestone is expected.
            prefs.edit().putInt("launch_count", launch[0] - 1).commit();
            // Cleared each round, so a true value can only come from this round's start.
            Application.showMilestone = false;
            app.onCreate();
            assertEquals("launch " + launch[0], launch[1] == 1, Application.showMilestone);
        }
    }

    /** Stores consent as the consent SDK would: the IABTCF keys, recorded as written by it, and the time. */
    private void giveConsent(boolean personal, long age) {
        // The TCF keys that the start code reads and may remove.
        String[] keys = {"IABTCF_gdprApplies", "IABTCF_PublisherConsent", "IABTCF_PurposeConsents", "IABTCF_TCString", "IABTCF_VendorConsents"};
        // Every vendor position is set to consented.
        char[] vendors = new char[755];
        Arrays.fill(vendors, '1');
        // Only the first purpose digit differs: 1 for personal consent, 0 for non-personal.
        prefs.edit().putInt(keys[0], 1).putString(keys[1], "1111111111").putString(keys[2], personal ? "1111111111" : "0111111111")
                .putString(keys[3], "tc").putString(keys[4], new String(vendors))
                .putLong("consent_timestamp", System.currentTimeMillis() - age).commit();
        // Lists the keys in the store's writtenKeys, because these values went straight into
        // preferences and not through the store.
        ConsentComponents.get(app).managerProvider.get().store.writtenKeys.addAll(Arrays.asList(keys));
    }

    @Test
    public void startResetsStoredConsentOnlyAfterItsLimit() {
        // Personal consent that is 31 days old survives a start.
        giveConsent(true, 31 * DAY);
        app.onCreate();
        assertTrue(FormulaUtils.hasConsentKeys(app));
        // At 366 days the personal consent is removed on start.
        giveConsent(true, 366 * DAY);
        app.onCreate();
        assertFalse(FormulaUtils.hasConsentKeys(app));
        // gdprApplies outlives the reset.
        assertEquals(1, prefs.getInt("IABTCF_gdprApplies", -1));
        // Non-personal consent survives at 29 days but not at 31, so its limit is shorter than the
        // personal one.
        giveConsent(false, 29 * DAY);
        app.onCreate();
        assertTrue(FormulaUtils.hasConsentKeys(app));
        giveConsent(false, 31 * DAY);
        app.onCreate();
        assertFalse(FormulaUtils.hasConsentKeys(app));
    }

    private static String language(Activity activity) {
        // Reads the language of the first locale in the activity's configuration.
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void screensShowInTheChosenLanguageAndAChangeRecreatesThemOnResume() {
        String key = app.getString(R.string.language_preference_key);
        // The language is stored before the activity is built, so its first configuration already
        // uses it.
        prefs.edit().putString(key, "de").commit();
        ActivityController<InputActivity> screen = Robolectric.buildActivity(InputActivity.class).setup();
        InputActivity first = screen.get();
        assertEquals("de", language(first));
        // With the preference unchanged, pause and resume keep the same instance.
        screen.pause().resume();
        idle();
        assertTrue(first == screen.get());
        // Switching back to the default value makes the next resume recreate the screen, and the
        // new instance shows English.
        prefs.edit().putString(key, app.getString(R.string.language_preference_default_value)).commit();
        screen.pause().resume();
        idle();
        assertFalse(first == screen.get());
        assertEquals("en", language(screen.get()));
    }

    private ActivityController<OutputActivity> openOutput() {
        // OutputActivity is given a "parameters" extra; idle() lets the consent step and the ad
        // start posted on resume run.
        ActivityController<OutputActivity> screen = Robolectric.buildActivity(OutputActivity.class,
                new Intent(app, OutputActivity.class).putExtra("parameters", "x")).setup();
        idle();
        return screen;
    }

    @Test
    public void resumeRunsTheConsentStepThenStartsAdsUnlessDonatedAndReportsThemReadyOnce() {
        // Outside the EU (gdprApplies 0) ads need no personal consent.
        prefs.edit().putInt("IABTCF_gdprApplies", 0).commit();
        ActivityController<OutputActivity> screen = openOutput();
        OutputActivity activity = screen.get();
        assertTrue(activity.adsInitialized);
        assertTrue(activity.pageFinished);
        // Reset by hand, so the false reading after a second resume shows that ready is reported
        // only once.
        activity.pageFinished = false;
        screen.pause().resume();
        idle();
        assertFalse(activity.pageFinished);
        screen.destroy();

        // Once donated, neither ads nor the ready report happen.
        NativeStandIn.setDonated(true);
        screen = openOutput();
        assertFalse(screen.get().adsInitialized);
        assertFalse(screen.get().pageFinished);
        screen.destroy();
    }

    @Test
    public void adsStartInTheEuOnlyWithPersonalConsentAndNeverInAnUnknownRegion() {
        // With no IABTCF keys stored the region is unknown, so ads never start.
        ActivityController<OutputActivity> screen = openOutput();
        assertFalse(screen.get().adsInitialized);
        screen.destroy();
        // GDPR applies but consent is only non-personal, so ads stay off; the next round gives
        // personal consent and ads start.
        giveConsent(false, 0);
        screen = openOutput();
        assertFalse(screen.get().adsInitialized);
        screen.destroy();
        giveConsent(true, 0);
        screen = openOutput();
        assertTrue(screen.get().adsInitialized);
        screen.destroy();
    }

    @Test
    public void initializationRunsOncePerScreen() {
        ActivityController<InputActivity> screen = Robolectric.buildActivity(InputActivity.class).setup();
        idle();
        // onInitialize offers the tutorial; without the stored offer a second run would offer it again.
        assertTrue(prefs.getBoolean("tutorial_offered", false));
        // Kept so the test can see later whether any newer dialog appeared.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // With the stored offer removed, a second run of onInitialize would show a new offer
        // dialog, so the same dialog still being latest proves it ran only once.
        prefs.edit().remove("tutorial_offered").commit();
        screen.pause().resume();
        idle();
        assertTrue(offer == ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void logsReachAnalyticsAndCrashReportsWhileTheAnalyticsPreferenceIsOn() {
        MeasurementClient analytics = FirebaseAnalytics.getInstance(app).client;
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // gdprApplies 0 needs no consent, and the analytics preference is on by default, so this
        // start enables collection.
        prefs.edit().putInt("IABTCF_gdprApplies", 0).commit();
        app.onCreate();
        FormulaUtils.logEvent(app, "tutorial_offer", null);
        FormulaUtils.logError(app, "failed", new IllegalStateException("cause"));
        assertTrue(crashlytics.collectionEnabled);
        // The last unsent crash report holds the logged exception as its cause.
        assertTrue(crashlytics.unsentReports.get(crashlytics.unsentReports.size() - 1).getCause() instanceof IllegalStateException);
        // logError also records a custom_error event with the message, after the earlier
        // tutorial_offer event.
        Pair<String, android.os.Bundle> error = analytics.events.get(analytics.events.size() - 1);
        assertEquals("custom_error", error.first);
        assertEquals("failed", error.second.getString("message"));
        assertEquals("tutorial_offer", analytics.events.get(analytics.events.size() - 2).first);

        // Turning the analytics preference off and starting again disables both collectors and
        // drops the unsent reports.
        prefs.edit().putBoolean(app.getString(R.string.analytics_preference_key), false).commit();
        app.onCreate();
        assertFalse(analytics.collectionEnabled);
        assertFalse(crashlytics.collectionEnabled);
        assertTrue(crashlytics.unsentReports.isEmpty());
        FormulaUtils.logEvent(app, "tutorial_offer", null);
        // With collection off, a logged event leaves the recorded list empty.
        assertTrue(analytics.events.isEmpty());
    }
}
