package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import app.callbacks.SettingsCheckedListener;

/**
 * Stand-in for Material's Chip (called members only): a check box whose own listener is
 * SettingsCheckedListener, which hands each change on to the listener set by the caller.
 */
public class Chip extends CheckBox {
    public OnCheckedChangeListener onCheckedChangeListener;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener(new SettingsCheckedListener(7, this));
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }
}
