package t1;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import java.util.ArrayList;

import r5.k3_2;

/**
 * Stand-in for AndroidX PreferenceGroupAdapter (called members only): the rows of a preference screen's list,
 * one for each visible preference; i re-reads which are visible, posted on h.
 */
public class t_2 extends BaseAdapter {
    public final Handler h = new Handler(Looper.getMainLooper());
    public final k3_2 i = new k3_2(this);
    public final PreferenceGroup group;
    public final ArrayList<Preference> visible = new ArrayList<>();

    public t_2(PreferenceGroup group) {
        this.group = group;
        sync();
    }

    /** Re-reads the visible preferences. */
    public void sync() {
        visible.clear();
        add(group);
        notifyDataSetChanged();
    }

    private void add(PreferenceGroup parent) {
        for (Preference preference : parent.children) {
            preference.b0 = this;
            if (!preference.R) continue;
            visible.add(preference);
            if (preference instanceof PreferenceGroup) {
                add((PreferenceGroup) preference);
            }
        }
    }

    @Override
    public int getCount() {
        return visible.size();
    }

    @Override
    public Preference getItem(int position) {
        return visible.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return visible.get(position).createView();
    }
}
