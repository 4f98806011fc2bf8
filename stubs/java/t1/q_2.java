package t1;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.preference.Preference;

import fragments.BaseFragment;

/**
 * Stand-in for AndroidX PreferenceFragmentCompat (called members only): a fragment that creates its
 * preferences in P(rootKey) and shows u0's screen as a list; a tap on a row reaches the preference, then
 * Q(preference).
 */
public abstract class q_2 extends BaseFragment {
    /** The preference manager. */
    public v_2 u0;
    /** Set once there is a screen to show. */
    public boolean w0;
    /** Set once the list exists. */
    public boolean x0;
    /** Message 1 shows u0's screen in the list. */
    public final Handler z0 = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            bindPreferences();
        }
        return true;
    });
    public ListView list;

    /** Creates the preferences (onCreatePreferences); a non-null rootKey selects a nested screen. */
    public abstract void P(String rootKey);

    /** A tap on a preference (onPreferenceTreeClick); true if handled. */
    public boolean Q(Preference preference) {
        return false;
    }

    /** The preference with the key, or null (findPreference). */
    public Preference O(String key) {
        return u0.g == null ? null : u0.g.x(key);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        u0 = new v_2(I());
        P(null);
        list = new ListView(I());
        list.setOnItemClickListener((parent, row, position, id) -> {
            Preference preference = (Preference) parent.getItemAtPosition(position);
            preference.onClick();
            Q(preference);
        });
        if (w0) {
            bindPreferences();
        }
        x0 = true;
        return list;
    }

    void bindPreferences() {
        list.setAdapter(new t_2(u0.g));
    }
}
