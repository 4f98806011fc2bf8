package d5;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for a Play services service proxy. */
public class a_2 extends com.google.android.gms.internal.ads.nc implements IInterface {
    public a_2(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return x;
    }
}
