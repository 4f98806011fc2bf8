package consent;

import android.content.Context;
import android.os.Handler;
import android.view.View;

/** Stand-in for the consent SDK's form view (called members only); the stand-in has no form to show. */
public final class ConsentFormView extends View {
    public final FormClient client = new FormClient();
    public final Handler handler = MainThread.HANDLER;

    public ConsentFormView(Context context) {
        super(context);
    }

    /** Sends an event to the form page: the stand-in has no page. */
    public void sendEvent(String name, String data) {
    }
}
