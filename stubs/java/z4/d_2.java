package z4;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' ApiException under its short name: w is the failed call's status. */
public class d_2 extends Exception {
    public final Status w;

    public d_2(Status status) {
        super("Status code " + status.w);
        this.w = status;
    }
}
