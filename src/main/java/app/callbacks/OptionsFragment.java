/*
 * Builds the input screen's options page and keeps it in two-way sync with the activity's
 * MainViewModel. onCreateView fills the order spinner with 1 to 10, gives the two variable
 * spinners empty adapters and attaches listeners. Spinner selections and switch changes write to
 * the model, and one FormFieldObserver per model field pushes changes back to the views.
 * updateSelections and refreshSpinner rebuild the variable spinners from the model's symbols, so
 * they need binding and viewModel, which onCreateView sets.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.OptionsBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.midario.derivative_calculator.R;

import fragments.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The options page of the input screen. Its views edit the activity's MainViewModel, and the
 * model's changes show in its views: the first spinner holds the dependent variable, the second
 * the order and the third the variable of differentiation.
 */
public class OptionsFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {
    /**
     * Set in onCreateView; every other method reaches the views through it.
     */
    public OptionsBinding binding;
    /**
     * Obtained through the activity's ViewModelProvider, so it is the same instance the activity
     * gets.
     */
    public MainViewModel viewModel;
    /** The current choice of the first, second and third spinner; DisabledItemAdapter greys them out. */
    public String dependentVariableSelection, orderSelection, variableSelection;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.options, container, false);
        binding = new OptionsBinding(view);
        viewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        ArrayList<String> orders = new ArrayList<>();
        // Item position p holds order p + 1: position 0 is order 1 and position 9 is order 10.
        // onItemSelected relies on this.
        for (int order = 1; order <= 10; order++) {
            orders.add(String.valueOf(order));
        }
        binding.orderSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, orders));
        // Both start empty; refreshSpinner fills them from the symbols.
        binding.dependentVariableSpinner.setAdapter(new DisabledItemAdapter(this, activity, new ArrayList<>()));
        binding.variableSpinner.setAdapter(new DisabledItemAdapter(this, activity, new ArrayList<>()));
        // One listener serves all three spinners; onItemSelected tells them apart by comparing
        // parent with the bound spinners.
        for (Spinner spinner : new Spinner[] {binding.dependentVariableSpinner, binding.orderSpinner, binding.variableSpinner}) {
            spinner.setOnItemSelectedListener(this);
        }
        // In the order of SettingsCheckedListener's indexes.
        SwitchMaterial[] switches = {binding.simplifyExpressionsSwitch, binding.useComplexDomainSwitch,
                binding.keepDecimalsSwitch, binding.showStepsSwitch, binding.calculateRootsSwitch,
                binding.implicitDifferentiationSwitch, binding.simplifyAllRootsSwitch};
        for (int index = 0; index < switches.length; index++) {
            // Each switch's listener gets its array index, so reordering this array changes which
            // setting a switch edits.
            switches[index].setOnCheckedChangeListener(new SettingsCheckedListener(index, this));
        }
        // The position of a field here is the kind of its FormFieldObserver.
        MutableLiveData[] fields = {viewModel.symbols, viewModel.variableOfDifferentiation,
                viewModel.orderOfDifferentiation, viewModel.simplifyExpressions, viewModel.simplifyAllRoots,
                viewModel.useComplexDomain, viewModel.keepDecimals, viewModel.showSteps, viewModel.calculateRoots,
                viewModel.implicitDifferentiation, viewModel.dependentVariable};
        for (int kind = 0; kind < fields.length; kind++) {
            // observe ties each observer to this fragment's lifecycle, so updates arrive only
            // while the fragment is started.
            fields[kind].observe(this, new FormFieldObserver(this, kind));
        }
        return view;
    }

    /** Reads the current choices and refills both variable spinners from the expression's symbols. */
    public final void updateSelections() {
        // The casts assume the model holds Strings. orderSelection becomes text such as "3", which
        // matches the order spinner's items.
        dependentVariableSelection = (String) viewModel.dependentVariable.getValue();
        orderSelection = String.valueOf(viewModel.orderOfDifferentiation.getValue());
        variableSelection = (String) viewModel.variableOfDifferentiation.getValue();
        refreshSpinner(binding.dependentVariableSpinner);
        refreshSpinner(binding.variableSpinner);
    }

    /** Offers the symbols and the spinner's own choice, and selects that choice. */
    public final void refreshSpinner(Spinner spinner) {
        // Any spinner other than the dependent variable spinner is treated as the variable
        // spinner.
        String selection = spinner == binding.dependentVariableSpinner ? dependentVariableSelection : variableSelection;
        // A copy, so adding the choice never changes the model's symbol list.
        ArrayList<String> items = new ArrayList<>((ArrayList<String>) viewModel.symbols.getValue());
        // A choice that is no longer among the symbols is kept and sorted in. For example, symbols
        // [x, y] with choice t give [t, x, y].
        if (!items.contains(selection)) {
            items.add(selection);
            Collections.sort(items);
        }
        DisabledItemAdapter adapter = (DisabledItemAdapter) spinner.getAdapter();
        adapter.clear();
        adapter.addAll(items);
        // Done after refilling, so indexOf searches the new items, which by now contain the
        // choice.
        spinner.setSelection(items.indexOf(selection));
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == binding.orderSpinner) {
            // Position 0 maps to order 1, matching the items 1 to 10.
            viewModel.setOrderOfDifferentiation(position + 1);
        } else if (parent == binding.variableSpinner) {
            viewModel.setVariableOfDifferentiation((String) parent.getItemAtPosition(position));
        } else {
            // The remaining parent is the dependent variable spinner.
            viewModel.setDependentVariable((String) parent.getItemAtPosition(position));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
