/*
 * Spinner adapter that greys out and disables any entry equal to one of the OptionsFragment's
 * dependent-variable, order or variable selections, so a value already picked there cannot be
 * picked again from this list.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.Objects;

import java.util.ArrayList;

// A regular ArrayAdapter, except for disabling three items.
public final class DisabledItemAdapter extends ArrayAdapter {
    public final OptionsFragment fragment;
    public DisabledItemAdapter(OptionsFragment fragment, Context context, ArrayList<String> valueList) {
        super(context, android.R.layout.simple_spinner_item, valueList);
        this.fragment = fragment;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // setEnabled gives the greyed look; isEnabled below is what makes the row unselectable.
        view.setEnabled(isEnabled(position));
        return view;
    }

    @Override
    public final boolean isEnabled(int position) {
        String item = (String) getItem(position);
        // A null item throws here rather than counting as enabled.
        Objects.requireNonNull(item);
        return !item.equals(fragment.dependentVariableSelection) && !item.equals(fragment.orderSelection) && !item.equals(fragment.variableSelection);
    }
}
