/*
 * Long-click handler chosen by kind. Kind 0 clears the expression LaTeX of the InputActivity
 * target and gives haptic feedback. Any other kind shows the CharSequence target in a snackbar
 * anchored to the pressed view. Both cases consume the long click by returning true.
 */
package app.callbacks;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import de.midario.derivative_calculator.InputActivity;

public final class ViewLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public ViewLongClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (kind) {
            case 0: {
                InputActivity activity = (InputActivity) target;
                activity.viewModel.setExpressionLatex("");
                FormulaUtils.performHaptic(v, true);
                return true;
            }
            default: {
                CharSequence msg = (CharSequence) target;
                Snackbar popup = Snackbar.make(v, msg);
                popup.setAnchorView(v);
                popup.show();
                return true;
            }
        }
    }
}
