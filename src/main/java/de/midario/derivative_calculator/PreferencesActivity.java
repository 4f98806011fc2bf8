package de.midario.derivative_calculator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import fragments.PaneManager;
import fragments.PaneTransaction;

import java.util.Hashtable;

import app.callbacks.BaseActivity;
import app.callbacks.FormulaUtils;
import app.callbacks.LanguageSetting;
import app.callbacks.SettingsFragment;

import preference.PreferenceNames;

/** Responsible for showing and saving settings. */
public class PreferencesActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {	
	/** Preference file mode. */
	public static final int PREFS_MODE;

	static {
		// Zero is the private mode of Context.getSharedPreferences. Both calls in this class pass
		// it, so they open the same file the same way.
		PREFS_MODE = 0;
	}

	/**
	 * This is assigned only when onCreate gets past both view checks. onResume and onPause
	 * dereference it, and they only run after onCreate has returned normally.
	 */
	public SharedPreferences preferences;

	/** Called when this Activity is created. */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getLayoutInflater().inflate(R.layout.preferences, null, false);

		// Both child views are required; otherwise fail with the ID of the missing one.
		int missingId = R.id.preferences_frame;
		// missingId starts as the frame and changes to the toolbar only when the frame exists but
		// the toolbar does not. Reaching the throw therefore always names the first missing view.
		if (ViewBindings.findChildViewById(view, R.id.preferences_frame) != null) {
			Toolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.preferences_toolbar);
			if (toolbar != null) {
				setContentView((LinearLayout) view);

				toolbar.setNavigationOnClickListener(v -> finish());

				// Get the preferences.
				preferences = getSharedPreferences(/*name=*/PreferenceNames.getDefaultName(this), PREFS_MODE);

				// Replace the FrameLayout with our SettingsFragment. This FrameLayout is the container R.id.preferences_frame.
				PaneManager paneManager = getPaneManager();
				PaneTransaction transaction = new PaneTransaction(paneManager);
				// The container ID must be the frame checked above, which is now part of the
				// content view.
				transaction.addOperation(R.id.preferences_frame, new SettingsFragment(), null, 2);
				transaction.commit();
				return;
			}
			missingId = R.id.preferences_toolbar;
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/** Called when a menu item has been clicked. */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Close this activity (back button).
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/** Called when the Activity is paused. We unregister our preferences changed listener here. */
	@Override
	public final void onPause() {
		super.onPause();
		// This pairs with the registration in onResume, so changes are handled only while the
		// activity is in the foreground.
		preferences.unregisterOnSharedPreferenceChangeListener(this);
	}

	/** Called when the Activity is resumed. We register our preferences changed listener here. */
	@Override
	public final void onResume() {
		super.onResume();
		preferences.registerOnSharedPreferenceChangeListener(this);
	}

	/** Called when a preference has been changed. We need to update certain things now. */
	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// A null key matches none of the branches below, and key.equals would throw on it.
		if (key == null) return;
		// Get the key of the "language" preference.
		String languagePrefKey = getString(R.string.language_preference_key);
		if (key.equals(languagePrefKey)) {
			// It has been changed, so update our app language now.
			String languagePrefDefValue = getString(R.string.language_preference_default_value);
			Hashtable cache = FormulaUtils.styleCache;
			// This reads the value just stored, falling back to the default string if the key is
			// absent.
			LanguageSetting.withLanguage(this, getSharedPreferences(PreferenceNames.getDefaultName(this), PREFS_MODE)
					.getString(languagePrefKey, languagePrefDefValue));
			// Apply the new language by recreating this Activity.
			recreate();
		} else if (key.equals(getString(R.string.theme_preference_key))) {
			// Apply the new theme.
			FormulaUtils.applyThemeFromPrefs(this);
		} else if (key.equals(getString(R.string.analytics_preference_key))) {
			// Update analytics consent.
			FormulaUtils.updateAnalyticsConsent(this, FormulaUtils.getConsentRegion(this));
		}
	}
}
