package com.google.android.gms.internal.ads;

import android.os.IBinder;

/** Stand-in for the Play services binder proxy base: x = the remote binder, y = its interface descriptor. */
public class nc {
    public final IBinder x;
    public final String y;

    public nc(IBinder x, String y) {
        this.x = x;
        this.y = y;
    }
}
