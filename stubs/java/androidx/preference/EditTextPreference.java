package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

/** Stand-in for AndroidX EditTextPreference (called members only): a text setting, stored under its key. */
public class EditTextPreference extends Preference {
    public String text;

    public EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets and stores the text. */
    public void setText(String text) {
        this.text = text;
        if (manager != null) {
            persist(manager.editor().putString(key, text));
        }
        notifyChanged();
    }

    @Override
    protected void onSetInitialValue(SharedPreferences preferences) {
        setText(preferences.getString(key, defaultValue));
    }
}
