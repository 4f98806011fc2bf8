package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

/** Stand-in for AndroidX TwoStatePreference (called members only): an on/off setting shown with a switch; a tap toggles it. */
public class TwoStatePreference extends Preference {
    public boolean checked;

    public TwoStatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets and stores the state. */
    public void setChecked(boolean checked) {
        // This stores and notifies on every call, whereas AndroidX does so only when the state
        // changes or is first set.
        this.checked = checked;
        if (manager != null) {
            persist(manager.editor().putBoolean(key, checked));
        }
        notifyChanged();
    }

    @Override
    protected void onSetInitialValue(SharedPreferences preferences) {
        setChecked(preferences.getBoolean(key, Boolean.parseBoolean(defaultValue)));
    }

    @Override
    public void onClick() {
        setChecked(!checked);
    }

    @Override
    public View createView() {
        ViewGroup row = (ViewGroup) super.createView();
        Switch widget = new Switch(context);
        widget.setChecked(checked);
        widget.setClickable(false);
        widget.setFocusable(false);
        row.addView(widget);
        return row;
    }
}
