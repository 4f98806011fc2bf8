package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.c0_2;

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
    public OptionsBinding binding;
    public MainViewModel viewModel;
    /** The current choice of the first, second and third spinner; DisabledItemAdapter greys them out. */
    public String firstSelection, secondSelection, thirdSelection;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.options, container, false);
        binding = new OptionsBinding(view);
        viewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        ArrayList<String> orders = new ArrayList<>();
        for (int order = 1; order <= 10; order++) {
            orders.add(String.valueOf(order));
        }
        binding.secondSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, orders));
        binding.firstSpinner.setAdapter(new DisabledItemAdapter(this, activity, new ArrayList<>()));
        binding.thirdSpinner.setAdapter(new DisabledItemAdapter(this, activity, new ArrayList<>()));
        for (Spinner spinner : new Spinner[] {binding.firstSpinner, binding.secondSpinner, binding.thirdSpinner}) {
            spinner.setOnItemSelectedListener(this);
        }
        // In the order of SettingsCheckedListener's indexes.
        SwitchMaterial[] switches = {binding.sixthSwitch, binding.seventhSwitch, binding.thirdSwitch, binding.fourthSwitch,
                binding.firstSwitch, binding.secondSwitch, binding.fifthSwitch};
        for (int index = 0; index < switches.length; index++) {
            switches[index].setOnCheckedChangeListener(new SettingsCheckedListener(index, this));
        }
        // The position of a field here is the kind of its FormFieldObserver.
        c0_2[] fields = {viewModel.history, viewModel.title, viewModel.selectedTab, viewModel.showProgress,
                viewModel.showKeyboard, viewModel.showHelp, viewModel.showResults, viewModel.showError, viewModel.showGraph,
                viewModel.showHistory, viewModel.expression};
        for (int kind = 0; kind < fields.length; kind++) {
            fields[kind].e(this, new FormFieldObserver(this, kind));
        }
        return view;
    }

    /** Reads the current choices and refills both variable spinners from the expression's symbols. */
    public final void updateSelections() {
        firstSelection = (String) viewModel.expression.d();
        secondSelection = String.valueOf(viewModel.selectedTab.d());
        thirdSelection = (String) viewModel.title.d();
        refreshSpinner(binding.firstSpinner);
        refreshSpinner(binding.thirdSpinner);
    }

    /** Offers the symbols and the spinner's own choice, and selects that choice. */
    public final void refreshSpinner(Spinner spinner) {
        String selection = spinner == binding.firstSpinner ? firstSelection : thirdSelection;
        ArrayList<String> items = new ArrayList<>((ArrayList<String>) viewModel.history.d());
        if (!items.contains(selection)) {
            items.add(selection);
            Collections.sort(items);
        }
        DisabledItemAdapter adapter = (DisabledItemAdapter) spinner.getAdapter();
        adapter.clear();
        adapter.addAll(items);
        spinner.setSelection(items.indexOf(selection));
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == binding.secondSpinner) {
            viewModel.setSelectedTab(position + 1);
        } else if (parent == binding.thirdSpinner) {
            viewModel.setTitle((String) parent.getItemAtPosition(position));
        } else {
            viewModel.setExpression((String) parent.getItemAtPosition(position));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
