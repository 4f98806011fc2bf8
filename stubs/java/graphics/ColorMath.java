package graphics;

import android.graphics.Color;

/** Stand-in for AndroidX's ColorUtils: alpha replacement and source-over compositing. */
public final class ColorMath {
    public static int withAlpha(int color, int alpha) {
        // Alpha is not range-checked, where ColorUtils.setAlphaComponent throws
        // IllegalArgumentException outside 0 to 255.
        return (color & 0x00ffffff) | (alpha << 24);
    }

    public static int composite(int foreground, int background) {
        int fa = Color.alpha(foreground);
        int ba = Color.alpha(background);
        int a = 0xff - (0xff - ba) * (0xff - fa) / 0xff;
        if (a == 0) {
            return 0;
        }
        int r = channel(Color.red(foreground), fa, Color.red(background), ba, a);
        int g = channel(Color.green(foreground), fa, Color.green(background), ba, a);
        int b = channel(Color.blue(foreground), fa, Color.blue(background), ba, a);
        return Color.argb(a, r, g, b);
    }

    private static int channel(int f, int fa, int b, int ba, int a) {
        return (f * 0xff * fa + b * ba * (0xff - fa)) / (a * 0xff);
    }
}
