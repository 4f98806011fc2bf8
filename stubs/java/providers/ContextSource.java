package providers;

import android.content.Context;

/** Stand-in for a Play services component holding its context. */
public class ContextSource {
    public Context context;
}
