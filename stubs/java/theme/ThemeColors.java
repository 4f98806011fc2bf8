package theme;

import android.content.Context;
import android.util.TypedValue;

import graphics.ColorMath;

/** Stand-in for Material's MaterialColors: a theme colour, and a colour layered over another. */
public final class ThemeColors {
    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    /** overlay at the given fraction of its own alpha, composited over background. */
    public static int blend(int background, float fraction, int overlay) {
        int alpha = Math.round(((overlay >>> 24) & 0xff) * fraction);
        return ColorMath.composite(ColorMath.withAlpha(overlay, alpha), background);
    }
}
