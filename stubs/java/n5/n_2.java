package n5;

import android.app.Application;

/** Stand-in for a UMP consent SDK component built on the application. */
public class n_2 {
    public final Application application;

    public n_2(Application application) {
        this.application = application;
    }
}
