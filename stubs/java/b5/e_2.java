package b5;

import android.os.IInterface;

/** Stand-in for Play services' GmsClient (merged library code only): t() is its connected service. */
public class e_2 {
    public IInterface service;

    public IInterface t() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
