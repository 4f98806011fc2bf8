package feature;

import android.content.Context;

/** Stand-in for Play services' availability check: Play services are missing here (1). */
public class Availability {
    /**
     * Both arguments are ignored here. GoogleApiAvailability checks the installed Play services
     * package against minApkVersion instead.
     */
    public int check(Context context, int minApkVersion) {
        return 1;
    }
}
