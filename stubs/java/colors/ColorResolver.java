package colors;

import android.content.Context;

/** Stand-in: AndroidX ContextCompat.getColor under another name (see app.theme.ColorResolver). */
public class ColorResolver extends app.theme.ColorResolver {
    public static int resolve(Context context, int colorId) {
        return getColor(context, colorId);
    }
}
