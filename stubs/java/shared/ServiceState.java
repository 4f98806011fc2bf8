package shared;

import com.google.android.gms.internal.ads.mn;

/** Stand-in for the measurement SDK's log: one sink per level. */
public class ServiceState {
    public mn error;
    public mn debug;
    public mn serviceError;
    public mn errorMonitor;
    public mn info;
    public mn verbose;
    public mn warning;
    public mn serviceWarning;
    public mn warningMonitor;
}
