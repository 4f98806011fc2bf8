package androidx.preference;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import fragments.BaseFragment;

/**
 * Stand-in for AndroidX PreferenceFragmentCompat (called members only): a fragment that creates its
 * preferences in onCreatePreferences(rootKey) and shows preferenceManager's screen as a list; a tap on a row
 * reaches the preference, then onPreferenceTreeClick(preference).
 */
public abstract class PreferenceFragmentCompat extends BaseFragment {
    /** The preference manager. */
    public PreferenceManager preferenceManager;
    /** Set once there is a screen to show. */
    public boolean havePrefs;
    /** Set once the list exists. */
    public boolean initDone;
    /** Message 1 shows preferenceManager's screen in the list. */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            bindPreferences();
        }
        return true;
    });
    public ListView list;

    /** Creates the preferences; a non-null rootKey selects a nested screen. */
    public abstract void onCreatePreferences(String rootKey);

    /** A tap on a preference; true if handled. */
    public boolean onPreferenceTreeClick(Preference preference) {
        // Opens no fragment named by the preference, unlike AndroidX's default.
        return false;
    }

    /** The preference with the key, or null. */
    public Preference findPreference(String key) {
        return preferenceManager.preferenceScreen == null ? null : preferenceManager.preferenceScreen.findPreference(key);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        preferenceManager = new PreferenceManager(requireContext());
        // rootKey is always null here, where AndroidX passes the key from the fragment's
        // arguments.
        onCreatePreferences(null);
        list = new ListView(requireContext());
        list.setOnItemClickListener((parent, row, position, id) -> {
            Preference preference = (Preference) parent.getItemAtPosition(position);
            // Every row reacts, since there is no disabled state, and the tree-click result is
            // ignored.
            preference.onClick();
            onPreferenceTreeClick(preference);
        });
        if (havePrefs) {
            bindPreferences();
        }
        initDone = true;
        return list;
    }

    void bindPreferences() {
        list.setAdapter(new PreferenceGroupAdapter(preferenceManager.preferenceScreen));
    }
}
