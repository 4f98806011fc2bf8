/*
 * Tints a surface color to show elevation. The constructor reads the overlay switch, the overlay,
 * accent and surface colors from the theme, and the display density. compositeOverlay then blends
 * the overlay into a matching background by an amount that grows with elevation.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import attrs.AttrUtils;

import de.midario.derivative_calculator.R;

import graphics.ColorMath;

import theme.ThemeColors;

public final class ElevationOverlayProvider {
  /**
   * Math.round gives 5. This value is used as the alpha of the accent color, not as a dimension.
   */
  public static final int DEFAULT_ELEVATION_DP = (int) Math.round(5.1000000000000005);

  public final int elevationOverlayColor;
  public final int elevationOverlayAccentColor;
  public final int colorSurface;
  public final float displayDensity;
  public final boolean elevationOverlayEnabled;

  public ElevationOverlayProvider(Context context) {
    this.elevationOverlayEnabled = AttrUtils.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.elevationOverlayColor = ThemeColors.resolveColor(context, R.attr.elevationOverlayColor, 0);
    this.elevationOverlayAccentColor =
        ThemeColors.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
    this.colorSurface = ThemeColors.resolveColor(context, R.attr.colorSurface, 0);
    this.displayDensity = context.getResources().getDisplayMetrics().density;
  }

  public int compositeOverlay(int backgroundColor, float elevation) {
    // Only a background whose opaque form equals colorSurface is tinted. Any other color, or a
    // disabled overlay, comes back unchanged.
    if (!elevationOverlayEnabled || ColorMath.withAlpha(backgroundColor, 255) != colorSurface) {
      return backgroundColor;
    }
    
    float overlayAlphaFraction = 0;

    // Example: elevation 8 at density 2 gives log1p(4), about 1.609. That times 4.5, plus 2, is
    // about 9.24, so the fraction is about 0.092. A density or elevation of zero or less keeps the
    // fraction at 0.
    if (displayDensity > 0 && elevation > 0) {
      // alpha=(4.5*log(1+elevation/density)+2)/100
      overlayAlphaFraction = ((float) Math.log1p(elevation / displayDensity) * 4.5f + 2f) / 100f;
    }
    overlayAlphaFraction = Math.min(overlayAlphaFraction, 1f);

    int originalAlpha = Color.alpha(backgroundColor);
    int compositeBackgroundColor = ColorMath.withAlpha(backgroundColor, /* alpha= */ 255);
    int compositeOverlayAlpha =
        ThemeColors.blend(
            compositeBackgroundColor, overlayAlphaFraction, elevationOverlayColor);
    // The accent is layered on top only when some overlay was applied and an accent color is set.
    if (overlayAlphaFraction > 0 && elevationOverlayAccentColor != 0) {
      compositeOverlayAlpha =
          ColorMath.composite(ColorMath.withAlpha(elevationOverlayAccentColor, DEFAULT_ELEVATION_DP), compositeOverlayAlpha);
    }

    // Apply the translucency of the original backgroundColor
    return ColorMath.withAlpha(compositeOverlayAlpha, originalAlpha);
  }
}
