package app.theme;

import android.content.Context;

/** Stand-in for AndroidX ContextCompat.getColor: a colour resource in the context's theme. */
public class ColorResolver {
    /**
     * Needs API 23 or later; AndroidX's ContextCompat.getColor also works on older versions.
     */
    public static int getColor(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
