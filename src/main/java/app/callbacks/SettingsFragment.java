/*
 * Preference screen of the app. onCreatePreferences inflates the preferences XML itself through
 * the preference manager, attaches the chosen screen, shows the delete-consent item only when
 * consent keys are stored, and fills the about item with the app name and build. A click on the
 * reset item restores the feedback, language, theme and analytics defaults and shows a tip
 * snackbar. A click on the delete-consent item clears the consent and updates the analytics
 * consent.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceInflater;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;

import com.google.android.material.snackbar.Snackbar;

import de.midario.derivative_calculator.R;

import java.util.Objects;

import java.util.ArrayList;

public class SettingsFragment extends PreferenceFragmentCompat {
    /**
     * Static, so it outlives the fragment instance. onResume shows the tip again while it is set.
     */
    public static boolean tipPending;

    @Override
    public final void onCreatePreferences(String key) {
        PreferenceManager manager = super.preferenceManager;
        // Must be called after super.onCreate has created the preference manager.
        if (manager == null) throw new RuntimeException("This should be called after super.onCreate.");

        Context ctx = requireContext();
        // noCommit is true only while the XML is inflated and is reset afterwards.
        manager.noCommit = true;
        // PreferenceInflater builds the preference tree from R.xml.preferences; the parser is
        // closed in finally, so it is released even if inflating throws.
        PreferenceInflater preferenceInflater = new PreferenceInflater(ctx, manager);
        XmlResourceParser parser = ctx.getResources().getXml(R.xml.preferences);
        PreferenceGroup xmlRoot;
        try {
            xmlRoot = preferenceInflater.inflate(parser);
        } finally {
            parser.close();
        }
        PreferenceScreen screen = (PreferenceScreen) xmlRoot;
        // While noCommit is set, values written as the preferences attach collect in
        // manager.editor; they are applied together in the next step.
        screen.onAttachedToHierarchy(manager);
        SharedPreferences.Editor editor = manager.editor;
        if (editor != null) {
            editor.apply();
        }
        manager.noCommit = false;
        // When a key is given, the screen shown is the nested PreferenceScreen with that key. A
        // missing key or a preference of any other type throws IllegalArgumentException.
        if (key != null) {
            Preference root = screen.findPreference(key);
            if (!(root instanceof PreferenceScreen)) throw new IllegalArgumentException(
                    "Preference object with key " + key + " is not a PreferenceScreen");
            screen = (PreferenceScreen) root;
        }
        PreferenceGroup prev = manager.preferenceScreen;
        // Only a different screen replaces the old one, and onDetached() is called on the old one first.
        // Message 1 is sent only if none is already queued, so requests don't pile up.
        if (screen != prev) {
            if (prev != null) {
                prev.onDetached();
            }
            manager.preferenceScreen = screen;
            // The message is queued only once initDone is set; before that, havePrefs alone
            // records that a screen is present.
            super.havePrefs = true;
            if (super.initDone) {
                Handler handler = super.handler;
                if (!handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }
        Preference deleteConsentItem = findPreference(getString(R.string.delete_consent_preference_key));
        Objects.requireNonNull(deleteConsentItem);
        Context ctx2 = requireContext();
        // The delete-consent item is visible exactly when hasConsentKeys reports stored consent
        // keys.
        boolean deleteConsentItemVisible = FormulaUtils.hasConsentKeys(ctx2);
        // The adapter is touched only when the visibility changes. Its sync runnable is removed
        // and posted again, so several changes in a row lead to a single pending refresh of the
        // list.
        if (deleteConsentItem.visible != deleteConsentItemVisible) {
            deleteConsentItem.visible = deleteConsentItemVisible;
            PreferenceGroupAdapter adapter = deleteConsentItem.adapter;
            if (adapter != null) {
                Handler h = adapter.handler;
                Runnable notifyTask = adapter.syncRunnable;
                h.removeCallbacks(notifyTask);
                h.post(notifyTask);
            }
        }
        String appName = getString(R.string.app_name);
        String version = "1.3.1.4";
        String copyright = FormulaUtils.formatMessage("{0} v{1} ({2}) {3}\n\u00a9 Alex Sample",
                appName, version, 110, "release");
        Preference copyrightItem = findPreference(getString(R.string.about_preference_key));
        Objects.requireNonNull(copyrightItem);
        copyrightItem.setSummary(copyright);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (tipPending) {
            showTip();
        }
    }

    @Override
    public final boolean onPreferenceTreeClick(Preference preference) {
        // Two keys are handled here and consume the click by returning true; every other
        // preference goes to the default handling.
        String key = preference.key;
        Context ctx = requireContext();
        if (key.equals(getString(R.string.reset_preferences_key))) {
            // Reset the preferences to their default values.
            boolean feedbackDefault = Boolean.parseBoolean(getString(R.string.feedback_preference_default_value));
            TwoStatePreference feedbackSwitch = (TwoStatePreference) findPreference(getString(R.string.feedback_preference_key));
            Objects.requireNonNull(feedbackSwitch);
            feedbackSwitch.setChecked(feedbackDefault);
            // Language and theme are set from their default-value string resources through
            // applyPreferenceValue.
            FormulaUtils.applyPreferenceValue(this, R.string.language_preference_key, R.string.language_preference_default_value);
            FormulaUtils.applyPreferenceValue(this, R.string.theme_preference_key, R.string.theme_preference_default_value);
            // Boolean.parseBoolean returns true only for the text true in any letter case, so any
            // other resource text sets the switch off.
            boolean analyticsDefault = Boolean.parseBoolean(getString(R.string.analytics_preference_default_value));
            TwoStatePreference analyticsSwitch = (TwoStatePreference) findPreference(getString(R.string.analytics_preference_key));
            Objects.requireNonNull(analyticsSwitch);
            analyticsSwitch.setChecked(analyticsDefault);
            TwoStatePreference analyticsSwitchAgain = (TwoStatePreference) findPreference(getString(R.string.analytics_preference_key));
            Objects.requireNonNull(analyticsSwitchAgain);
            analyticsSwitchAgain.setChecked(Boolean.parseBoolean(getString(R.string.analytics_preference_default_value)));
            // The flag is set before showTip so later onResume calls show the tip again.
            tipPending = true;
            showTip();
            return true;
        } else if (key.equals(getString(R.string.delete_consent_preference_key))) {
            // Clear the stored consent information.
            FormulaUtils.resetConsent(ctx);
            // Once the stored consent is cleared, the analytics consent is set again for the
            // current consent region.
            FormulaUtils.updateAnalyticsConsent(ctx, FormulaUtils.getConsentRegion(ctx));
            // Display a Snackbar message to confirm the action.
            View rootView = requireView();
            Snackbar snackbar = Snackbar.make(rootView, rootView.getResources().getText(R.string.consent_deleted));
            snackbar.show();
            return true;
        }
        return super.onPreferenceTreeClick(preference);
    }

    public final void showTip() {
        // requireView throws if the fragment has no view, so showTip works only while the view
        // exists, as it does in onResume and in click handling.
        View rootView = requireView();
        Snackbar snackbar = Snackbar.make(rootView, rootView.getResources().getText(R.string.preferences_reset_tip));
        TipSnackbarCallback callback = new TipSnackbarCallback();
        // The callback list is created on first use. The callback is added before show() shows
        // the snackbar.
        if (snackbar.callbacks == null) {
            snackbar.callbacks = new ArrayList<>();
        }
        snackbar.callbacks.add(callback);
        snackbar.show();
    }
}
