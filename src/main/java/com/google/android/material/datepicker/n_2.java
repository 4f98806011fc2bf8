package com.google.android.material.datepicker;

import android.view.View;

/** A click listener whose kind picks the job. 1: the consent overlay's button runs the consent step of its BaseActivity again. */
public final class n_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public n_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            new androidx.lifecycle.f0_2(11, target).run();
        }
    }
}
