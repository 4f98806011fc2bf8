package config;

import com.google.android.gms.internal.ads.qg;

/** Stand-in for the Mobile Ads SDK's flag store: every flag reads as its default value. */
public final class FlagStore {
    public Object get(qg flag) {
        return flag.s();
    }

    public Object a(qg flag) {
        return flag.s();
    }
}
