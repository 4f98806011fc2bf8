package app.callbacks;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * This class acts as an on-checked-changed listener, and either
 * updates a setting in the view model of a settings fragment
 * or forwards the change to a chip's own listener.
 */
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /** For what setting to update. */
    public final int index;

    /** The fragment or chip to update. */
    public final Object owner;

    /**
     * Indexes 0 to 6 require an OptionsFragment owner. Any other index requires a Chip, or the
     * cast throws.
     */
    public SettingsCheckedListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * @param button    The compound button view whose state has changed.
     * @param isChecked The new checked state of the button.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The order is simplify, complex, decimals, steps, roots, implicit, all roots. Callers pick the
        // setting by this position.
        switch (index) {
            case 0: {
                ((OptionsFragment)owner).viewModel.setSimplifyExpressions(isChecked);
                break;
            }

            case 1: {
                ((OptionsFragment)owner).viewModel.setUseComplexDomain(isChecked);
                break;
            }

            case 2: {
                ((OptionsFragment)owner).viewModel.setKeepDecimals(isChecked);
                break;
            }

            case 3: {
                ((OptionsFragment)owner).viewModel.setShowSteps(isChecked);
                break;
            }

            case 4: {
                ((OptionsFragment)owner).viewModel.setCalculateRoots(isChecked);
                break;
            }

            case 5: {
                ((OptionsFragment)owner).viewModel.setImplicitDifferentiation(isChecked);
                break;
            }

            case 6: {
                ((OptionsFragment)owner).viewModel.setSimplifyAllRoots(isChecked);
                break;
            }

            default: {
                // Forward to the chip's own listener
                Chip chip = (Chip)owner;

                CompoundButton.OnCheckedChangeListener wrappedListener = chip.onCheckedChangeListener;
                // With no wrapped listener set, the change is dropped.
                if (wrappedListener != null) wrappedListener.onCheckedChanged(button, isChecked);
                break;
            }
        }
    }
}
