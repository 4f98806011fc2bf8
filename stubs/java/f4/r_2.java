package f4;

import config.FlagStore;

/** Stand-in for the Mobile Ads SDK's client holder (called members only): d.c is its flag store. */
public final class r_2 {
    public static final r_2 d = new r_2();

    public final FlagStore c = new FlagStore();
}
