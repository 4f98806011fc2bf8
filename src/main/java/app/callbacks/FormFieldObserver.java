/*
 * Mirrors changes in observed values onto the OptionsFragment's views, with kind choosing the
 * field. Kinds 0 and 1 and the default branch recompute the fragment's selections; kind 1 and the
 * default branch also refresh the variable or dependent-variable spinner. Kinds 2 to 9 copy the
 * new value into the order spinner or one switch. The value must be an Integer for kind 2 and a
 * Boolean for kinds 3 to 9, or the cast throws.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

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
            // Kind 0 recomputes selections without refreshing any spinner.
            case 0: {
                OptionsFragment fragment = this.fragment;
                fragment.updateSelections();
                return;
            }
            case 1: {
                OptionsFragment fragment = this.fragment;
                fragment.updateSelections();
                fragment.refreshSpinner(fragment.binding.variableSpinner);
                return;
            }
            case 2: {
                // The order value is 1-based while spinner positions start at 0, so order 2
                // selects position 1.
                this.fragment.binding.orderSpinner.setSelection(((Integer) value).intValue() - 1);
                return;
            }
            case 3: {
                this.fragment.binding.simplifyExpressionsSwitch.setChecked(((Boolean) value).booleanValue());
                return;
            }
            case 4: {
                this.fragment.binding.simplifyAllRootsSwitch.setChecked(((Boolean) value).booleanValue());
                return;
            }
            case 5: {
                this.fragment.binding.useComplexDomainSwitch.setChecked(((Boolean) value).booleanValue());
                return;
            }
            case 6: {
                this.fragment.binding.keepDecimalsSwitch.setChecked(((Boolean) value).booleanValue());
                return;
            }
            case 7: {
                this.fragment.binding.showStepsSwitch.setChecked(((Boolean) value).booleanValue());
                return;
            }
            case 8: {
                this.fragment.binding.calculateRootsSwitch.setChecked(((Boolean) value).booleanValue());
                return;
            }
            case 9: {
                OptionsFragment fragment = this.fragment;
                boolean checked = ((Boolean) value).booleanValue();
                fragment.binding.implicitDifferentiationSwitch.setChecked(checked);
                // The dependent-variable label and spinner follow the switch and are usable only
                // while implicit differentiation is on.
                fragment.binding.dependentVariableLabel.setEnabled(checked);
                fragment.binding.dependentVariableSpinner.setEnabled(checked);
                return;
            }
            // Every kind outside 0 to 9 lands here.
            default: {
                OptionsFragment fragment = this.fragment;
                fragment.updateSelections();
                fragment.refreshSpinner(fragment.binding.dependentVariableSpinner);
                return;
            }
        }
    }
}
