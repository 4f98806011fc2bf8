package app.callbacks;

import androidx.lifecycle.Observer;

/**
 * One observer class serves many fields. The kind picks which view a value updates, so each kind
 * must match the field it observes.
 */
public final class FormFieldObserver implements Observer {
    public final int kind;
    public final OptionsFragment fragment;
    public FormFieldObserver(OptionsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(java.lang.Object value) {
        switch (kind) {
            case 0: {
                OptionsFragment fragment = this.fragment;
                fragment.updateSelections();
                return;
            }
            case 1: {
                OptionsFragment fragment = this.fragment;
                fragment.updateSelections();
                fragment.refreshSpinner((android.widget.Spinner) fragment.binding.thirdSpinner);
                return;
            }
            case 2: {
                ((android.widget.Spinner) this.fragment.binding.secondSpinner).setSelection(((Integer) value).intValue() - 1);
                return;
            }
            case 3: {
                ((com.google.android.material.switchmaterial.SwitchMaterial) this.fragment.binding.sixthSwitch).setChecked(((Boolean) value).booleanValue());
                return;
            }
            case 4: {
                ((com.google.android.material.switchmaterial.SwitchMaterial) this.fragment.binding.fifthSwitch).setChecked(((Boolean) value).booleanValue());
                return;
            }
            case 5: {
                ((com.google.android.material.switchmaterial.SwitchMaterial) this.fragment.binding.seventhSwitch).setChecked(((Boolean) value).booleanValue());
                return;
            }
            case 6: {
                ((com.google.android.material.switchmaterial.SwitchMaterial) this.fragment.binding.thirdSwitch).setChecked(((Boolean) value).booleanValue());
                return;
            }
            case 7: {
                ((com.google.android.material.switchmaterial.SwitchMaterial) this.fragment.binding.fourthSwitch).setChecked(((Boolean) value).booleanValue());
                return;
            }
            case 8: {
                ((com.google.android.material.switchmaterial.SwitchMaterial) this.fragment.binding.firstSwitch).setChecked(((Boolean) value).booleanValue());
                return;
            }
            case 9: {
                OptionsFragment fragment = this.fragment;
                boolean checked = ((Boolean) value).booleanValue();
                ((com.google.android.material.switchmaterial.SwitchMaterial) fragment.binding.secondSwitch).setChecked(checked);
                ((android.widget.TextView) fragment.binding.secondSwitchLabel).setEnabled(checked);
                ((android.widget.Spinner) fragment.binding.firstSpinner).setEnabled(checked);
                return;
            }
            default: {
                // Any kind above 9, or below 0, lands here and refreshes the first spinner.
                OptionsFragment fragment = this.fragment;
                fragment.updateSelections();
                fragment.refreshSpinner((android.widget.Spinner) fragment.binding.firstSpinner);
                return;
            }
        }
    }
}
