package executors;

import android.os.StrictMode;

/** Stand-in for Firebase's custom thread factory: the priority and policy its threads run with. */
public class PriorityTask {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
