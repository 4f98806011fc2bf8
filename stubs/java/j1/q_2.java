package j1;

import android.app.Dialog;
import android.view.View;

/** Stand-in for AndroidX's DialogFragment (merged library code only): y0 showsDialog, C0 its dialog, J() its view. */
public class q_2 {
    public boolean y0;
    public Dialog C0;
    public View view;

    public View J() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView");
        }
        return view;
    }
}
