/*
 * Tints a surface color toward a theme overlay color by an amount that grows with elevation,
 * reading the theme switch, both colors and the display density once at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;

public class ElevationOverlayProvider
{

    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(@NonNull Context context)
    {
        this.enabled = ThemeUtils.getBooleanAttribute(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @ColorInt
    public int overlayWithElevation(@ColorInt int i, float f)
    {
        float min;
        // Only the surface color qualifies, compared with alpha forced to 255 so a translucent
        // surface still matches; when the feature is disabled, or for any other color, the input
        // is returned unchanged.
        if (this.enabled && ColorUtils.setAlphaComponent(i, 255) == this.surfaceColor)
        {
            float f2 = this.density;
            if (f2 <= 0.0f || f <= 0.0f)
            {
                min = 0.0f;
            }
            else
            {
                // The fraction is (4.5·ln(1 + f/density) + 2)/100, capped at 1; for example, f
                // equal to density gives (4.5·0.693 + 2)/100 ≈ 0.051.
                min = Math.min(((((float)Math.log1p(f / f2)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
            }
            int alpha = Color.alpha(i);
            return ColorUtils.setAlphaComponent(MaterialColors.layer(ColorUtils.setAlphaComponent(i, 255), this.overlayColor, min), alpha);
        }
        return i;
    }
}
