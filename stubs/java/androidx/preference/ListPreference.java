package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

/**
 * Stand-in for AndroidX ListPreference (called members only): one value out of android:entryValues, chosen in
 * a dialog that lists android:entries; the chosen entry is its summary.
 */
public class ListPreference extends Preference {
    public final CharSequence[] entries;
    public final CharSequence[] entryValues;
    public String value;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        entries = context.getResources().getTextArray(attrs.getAttributeResourceValue(ANDROID, "entries", 0));
        entryValues = context.getResources().getTextArray(attrs.getAttributeResourceValue(ANDROID, "entryValues", 0));
    }

    /** Sets and stores the value. */
    public void setValue(String value) {
        this.value = value;
        if (manager != null) {
            persist(manager.editor().putString(key, value));
        }
        notifyChanged();
    }

    int indexOfValue() {
        for (int i = 0; i < entryValues.length; i++) {
            if (entryValues[i].toString().equals(value)) return i;
        }
        return -1;
    }

    @Override
    protected void onSetInitialValue(SharedPreferences preferences) {
        setValue(preferences.getString(key, defaultValue));
    }

    @Override
    public void onClick() {
        // Shows a framework dialog directly, not AndroidX's dialog fragment.
        new AlertDialog.Builder(context).setTitle(title).setSingleChoiceItems(entries, indexOfValue(), (dialog, which) -> {
            dialog.dismiss();
            setValue(entryValues[which].toString());
        }).show();
    }

    @Override
    public CharSequence getSummary() {
        int index = indexOfValue();
        // A null summary gives the chosen entry, and a set summary is not formatted with it,
        // unlike AndroidX without a summary provider.
        return summary != null || index < 0 ? summary : entries[index];
    }
}
