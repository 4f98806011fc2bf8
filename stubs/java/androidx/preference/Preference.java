package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for AndroidX Preference (called members only): one item of a preference screen, inflated from
 * res/xml (android:key, title, summary, defaultValue), shown as a row of the screen's list; subclasses keep
 * their value in the default SharedPreferences.
 */
public class Preference {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public final Context context;
    public String key;
    /**
     * Writing this notifies nothing, unlike AndroidX's setVisible; the adapter's sync must run to
     * hide or show the row.
     */
    public boolean visible = true;
    /** The adapter that shows it. */
    public PreferenceGroupAdapter adapter;
    public PreferenceManager manager;
    public CharSequence title;
    public CharSequence summary;
    public String defaultValue;

    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
        CharSequence key = text(attrs, "key");
        this.key = key == null ? null : key.toString();
        title = text(attrs, "title");
        summary = text(attrs, "summary");
        CharSequence value = text(attrs, "defaultValue");
        defaultValue = value == null ? null : value.toString();
    }

    /** An android: attribute's text, a resource reference resolved. */
    CharSequence text(AttributeSet attrs, String name) {
        int id = attrs.getAttributeResourceValue(ANDROID, name, 0);
        return id != 0 ? context.getText(id) : attrs.getAttributeValue(ANDROID, name);
    }

    /** Sets the summary. */
    public void setSummary(CharSequence summary) {
        this.summary = summary;
        notifyChanged();
    }

    /** Attaches it to the manager, which gives it its stored value (or its default, then stored). */
    public void onAttachedToHierarchy(PreferenceManager manager) {
        this.manager = manager;
        // Always calls onSetInitialValue, even with no stored value and no default, a case
        // AndroidX skips.
        onSetInitialValue(manager.getSharedPreferences());
    }

    /** Detaches it from the list that showed it. */
    public void onDetached() {
        adapter = null;
    }

    protected void onSetInitialValue(SharedPreferences preferences) {
    }

    /** A tap on its row, before the fragment's onPreferenceTreeClick. */
    public void onClick() {
    }

    public CharSequence getSummary() {
        return summary;
    }

    void persist(SharedPreferences.Editor editor) {
        // Only a missing key stops storing, where AndroidX also checks that the preference is
        // persistent.
        if (key != null) {
            manager.commit(editor);
        }
    }

    void notifyChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Its row: the title and the summary. */
    public View createView() {
        // Built in code rather than inflated from AndroidX's layout, so the row has no icon or
        // widget area.
        LinearLayout row = new LinearLayout(context);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setTextAppearance(android.R.style.TextAppearance_Medium);
        titleView.setText(title);
        texts.addView(titleView);
        CharSequence summaryText = getSummary();
        if (summaryText != null) {
            TextView summaryView = new TextView(context);
            summaryView.setText(summaryText);
            texts.addView(summaryView);
        }
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }
}
