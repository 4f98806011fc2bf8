package androidx.preference;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX PreferenceGroupAdapter (called members only): the rows of a preference screen's list,
 * one for each visible preference; syncRunnable re-reads which are visible, posted on handler.
 */
public class PreferenceGroupAdapter extends BaseAdapter {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable syncRunnable = this::sync;
    public final PreferenceGroup group;
    public final ArrayList<Preference> visible = new ArrayList<>();

    public PreferenceGroupAdapter(PreferenceGroup group) {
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
            preference.adapter = this;
            if (!preference.visible) continue;
            visible.add(preference);
            // Children of every visible group are flattened into this list, where AndroidX keeps a
            // nested screen's children off it.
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
