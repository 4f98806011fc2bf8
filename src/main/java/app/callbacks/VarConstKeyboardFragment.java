/*
 * Inflates the variables-and-constants keyboard layout, treats its root as a ScrollView and
 * applies the shared button styling before returning it as this fragment's view.
 */
package app.callbacks;

import static app.callbacks.FormulaUtils.applyButtonStyling;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.midario.derivative_calculator.R;

import fragments.BaseFragment;

public class VarConstKeyboardFragment extends BaseFragment {
    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.var_const_keyboard, container, false);
        ScrollView scrollView = (ScrollView) view;
        applyButtonStyling(scrollView);
        return scrollView;
    }
}
