package app.callbacks;

import de.midario.derivative_calculator.InputActivity;

public final class InputActivityHolder {
    public final InputActivity activity;

    public InputActivityHolder(InputActivity activity) {
        this.activity = activity;
    }
}
