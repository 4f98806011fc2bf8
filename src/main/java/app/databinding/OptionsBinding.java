package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.midario.derivative_calculator.R;

/** The views of layout/options: switches and spinners are numbered in the order of their ids. */
public final class OptionsBinding {
    public final SwitchMaterial firstSwitch;
    public final SwitchMaterial secondSwitch;
    public final SwitchMaterial thirdSwitch;
    public final SwitchMaterial fourthSwitch;
    public final SwitchMaterial fifthSwitch;
    public final SwitchMaterial sixthSwitch;
    public final SwitchMaterial seventhSwitch;
    public final TextView secondSwitchLabel;
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;
    public final Spinner thirdSpinner;

    public OptionsBinding(View root) {
        firstSwitch = root.findViewById(R.id.first_switch);
        secondSwitch = root.findViewById(R.id.second_switch);
        thirdSwitch = root.findViewById(R.id.third_switch);
        fourthSwitch = root.findViewById(R.id.fourth_switch);
        fifthSwitch = root.findViewById(R.id.fifth_switch);
        sixthSwitch = root.findViewById(R.id.sixth_switch);
        seventhSwitch = root.findViewById(R.id.seventh_switch);
        secondSwitchLabel = root.findViewById(R.id.second_switch_label);
        firstSpinner = root.findViewById(R.id.first_spinner);
        secondSpinner = root.findViewById(R.id.second_spinner);
        thirdSpinner = root.findViewById(R.id.third_spinner);
    }
}
