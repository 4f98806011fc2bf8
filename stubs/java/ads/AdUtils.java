package ads;

import android.content.Context;
import android.util.Pair;

/** Stand-in for the Mobile Ads SDK's event reporter: sends nothing. */
public final class AdUtils {
    @SafeVarargs
    public static void reportEvent(Context context, String event, Pair<String, String>... data) {
    }
}
