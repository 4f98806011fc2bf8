/*
 * Looks up the options page's views once from the inflated root and keeps them as final fields for
 * OptionsFragment. The constructor needs the view inflated from R.layout.options. findViewById
 * gives null for an id the root lacks, and that null is stored without a check.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.midario.derivative_calculator.R;

/** The views of layout/options: the option switches, the dependent variable's label and the spinners. */
public final class OptionsBinding {
    public final SwitchMaterial calculateRootsSwitch;
    public final SwitchMaterial implicitDifferentiationSwitch;
    public final SwitchMaterial keepDecimalsSwitch;
    public final SwitchMaterial showStepsSwitch;
    public final SwitchMaterial simplifyAllRootsSwitch;
    public final SwitchMaterial simplifyExpressionsSwitch;
    public final SwitchMaterial useComplexDomainSwitch;
    public final TextView dependentVariableLabel;
    public final Spinner dependentVariableSpinner;
    public final Spinner orderSpinner;
    public final Spinner variableSpinner;

    /**
     * The switch fields feed OptionsFragment's switch array, and the three spinners are the ones
     * its onItemSelected compares against.
     */
    public OptionsBinding(View root) {
        calculateRootsSwitch = root.findViewById(R.id.calculate_roots_switch);
        implicitDifferentiationSwitch = root.findViewById(R.id.implicit_differentiation_switch);
        keepDecimalsSwitch = root.findViewById(R.id.keep_decimals_switch);
        showStepsSwitch = root.findViewById(R.id.show_steps_switch);
        simplifyAllRootsSwitch = root.findViewById(R.id.simplify_all_roots_switch);
        simplifyExpressionsSwitch = root.findViewById(R.id.simplify_expressions_switch);
        useComplexDomainSwitch = root.findViewById(R.id.use_complex_domain_switch);
        dependentVariableLabel = root.findViewById(R.id.dependent_variable_label);
        dependentVariableSpinner = root.findViewById(R.id.dependent_variable_spinner);
        orderSpinner = root.findViewById(R.id.order_spinner);
        variableSpinner = root.findViewById(R.id.variable_spinner);
    }
}
