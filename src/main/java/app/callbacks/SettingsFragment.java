package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;

import com.google.android.material.snackbar.Snackbar;

import de.midario.derivative_calculator.R;

import java.util.Objects;

import java.util.ArrayList;

import r5.k3_2;

public class SettingsFragment extends t1.q_2 {
    /**
     * Static, so it outlives the fragment instance. C() shows the tip again while it is set.
     */
    public static boolean tipPending;

    @Override
    public final void P(String key) {
        t1.v_2 u0 = super.u0;
        // Must be called after super.onCreate has created u0.
        if (u0 == null) throw new RuntimeException("This should be called after super.onCreate.");

        Context ctx = I();
        // u0.e is true only while the XML is inflated and is reset afterwards.
        u0.e = true;
        t1.u_2 preferenceInflater = new t1.u_2(ctx, u0);
        XmlResourceParser parser = ctx.getResources().getXml(R.xml.preferences);
        PreferenceGroup xmlRoot;
        try {
            xmlRoot = preferenceInflater.c(parser);
        } finally {
            // The parser is closed even if inflation throws.
            parser.close();
        }
        PreferenceScreen screen = (PreferenceScreen) xmlRoot;
        screen.j(u0);
        SharedPreferences.Editor editor = u0.d;
        if (editor != null) {
            editor.apply();
        }
        u0.e = false;
        // A non-null key selects a nested PreferenceScreen. Any other preference type under that
        // key throws IllegalArgumentException.
        if (key != null) {
            Preference root = screen.x(key);
            if (!(root instanceof PreferenceScreen)) throw new IllegalArgumentException(
                    "Preference object with key " + key + " is not a PreferenceScreen");
            screen = (PreferenceScreen) root;
        }
        t1.v_2 u02 = super.u0;
        PreferenceGroup prev = u02.g;
        // Only a different screen replaces the old one, and m() is called on the old one first.
        // Message 1 is sent only if none is already queued, so requests don't pile up.
        if (screen != prev) {
            if (prev != null) {
                prev.m();
            }
            u02.g = screen;
            super.w0 = true;
            if (super.x0) {
                Handler handler = super.z0;
                if (!handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }
        Preference deleteConsentItem = O(m(R.string.delete_consent_preference_key));
        Objects.requireNonNull(deleteConsentItem);
        Context ctx2 = I();
        boolean deleteConsentItemVisible = FormulaUtils.hasConsentKeys(ctx2);
        // The item is visible only while consent keys exist. The refresh is posted only on a
        // change, and removing the pending callback first keeps at most one queued.
        if (deleteConsentItem.R != deleteConsentItemVisible) {
            deleteConsentItem.R = deleteConsentItemVisible;
            t1.t_2 b0 = deleteConsentItem.b0;
            if (b0 != null) {
                Handler h = b0.h;
                k3_2 notifyTask = b0.i;
                h.removeCallbacks(notifyTask);
                h.post(notifyTask);
            }
        }
        String appName = m(R.string.app_name);
        String version = "1.3.1.4";
        // Built from the app name, the fixed version string, build number 110 and "release".
        String copyright = FormulaUtils.formatMessage("{0} v{1} ({2}) {3}\n\u00a9 Alex Sample",
                appName, version, 110, "release");
        Preference copyrightItem = O(m(R.string.about_preference_key));
        Objects.requireNonNull(copyrightItem);
        copyrightItem.u(copyright);
    }

    @Override
    public final void C() {
        super.C();
        if (tipPending) {
            showTip();
        }
    }

    @Override
    public final boolean Q(Preference preference) {
        String key = preference.G;
        Context ctx = I();
        // Each setting is set back to the default held in its string resource.
        if (key.equals(m(R.string.reset_preferences_key))) {
            // Reset the preferences to their default values.
            boolean firstDefault = Boolean.parseBoolean(m(R.string.feedback_preference_default_value));
            TwoStatePreference firstSwitch = (TwoStatePreference) O(m(R.string.feedback_preference_key));
            Objects.requireNonNull(firstSwitch);
            firstSwitch.x(firstDefault);
            FormulaUtils.applyPreferenceValue_(this, R.string.language_preference_key, R.string.language_preference_default_value);
            FormulaUtils.applyPreferenceValue_(this, R.string.theme_preference_key, R.string.theme_preference_default_value);
            boolean analyticsDefault = Boolean.parseBoolean(m(R.string.analytics_preference_default_value));
            TwoStatePreference analyticsSwitch = (TwoStatePreference) O(m(R.string.analytics_preference_key));
            Objects.requireNonNull(analyticsSwitch);
            analyticsSwitch.x(analyticsDefault);
            TwoStatePreference analyticsSwitchAgain = (TwoStatePreference) O(m(R.string.analytics_preference_key));
            Objects.requireNonNull(analyticsSwitchAgain);
            analyticsSwitchAgain.x(Boolean.parseBoolean(m(R.string.analytics_preference_default_value)));
            // The flag is set before showTip so later C() calls show the tip again.
            tipPending = true;
            showTip();
            return true;
        } else if (key.equals(m(R.string.delete_consent_preference_key))) {
            // Clear the stored consent information.
            FormulaUtils.resetConsent(ctx);
            FormulaUtils.updateAnalyticsConsent(ctx, FormulaUtils.getConsentRegion(ctx));
            // Display a Snackbar message to confirm the action.
            View rootView = J();
            Snackbar snackbar = Snackbar.make(rootView, rootView.getResources().getText(R.string.consent_deleted));
            snackbar.show();
            return true;
        }
        // Any other preference falls through to the default handling.
        return super.Q(preference);
    }

    public final void showTip() {
        View rootView = J();
        Snackbar snackbar = Snackbar.make(rootView, rootView.getResources().getText(R.string.preferences_reset_tip));
        TipSnackbarCallback callback = new TipSnackbarCallback();
        // The callback list is created on first use. The callback is added before j() shows the
        // snackbar.
        if (snackbar.callbacks == null) {
            snackbar.callbacks = new ArrayList<>();
        }
        snackbar.callbacks.add(callback);
        snackbar.show();
    }
}
