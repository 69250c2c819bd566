/*
 * Helpers for shaped backgrounds. createForType maps a type number to a ShapeDrawer. The two
 * elevation methods write a value into the drawable's ShadowState and call updateShadow only when
 * the stored value actually changes, so repeated calls with the same value do nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

public class ShapeViewUtils {

    /* 種類に応じたコーナー処理を返す */
    @NonNull
    public static ShapeDrawer createForType(int type) {
        switch (type) {
            case 0:
                return new RoundedCornerTreatment();
            case 1:
                return new AnimatedDecoder();
            default:
                // Any type other than 1 gets the same RoundedCornerTreatment as type 0.
                return new RoundedCornerTreatment();
        }
    }

    /* 背景drawableの高さを設定 */
    public static void setFloatProperty(@NonNull View view, float value) {
        Drawable background = view.getBackground();
        // Views whose background is not an AppBarOffsetController are left untouched.
        if (background instanceof AppBarOffsetController) {
            AppBarOffsetController materialShapeDrawable = (AppBarOffsetController) background;
            AppBarOffsetController.ShadowState drawableState = materialShapeDrawable.state;
            // Comparing first avoids a shadow update when the elevation is already this value.
            if (drawableState.elevation != value) {
                drawableState.elevation = value;
                materialShapeDrawable.updateShadow();
            }
        }
    }

    /* ElevationOverlayProviderが有効なときにViewの高さを反映する */
    public static void updateElevation(
            @NonNull View view, @NonNull AppBarOffsetController materialShapeDrawable) {
        ElevationOverlayProvider elevationOverlayProvider = materialShapeDrawable.state.overlayProvider;
        // Nothing happens unless an overlay provider is set and its enabled flag is true.
        if (elevationOverlayProvider != null && elevationOverlayProvider.enabled) {
            float elevation = ViewElevationUtils.getAbsoluteElevation(view);
            AppBarOffsetController.ShadowState drawableState = materialShapeDrawable.state;
            // parentElevation is only written, and the shadow only updated, when the computed
            // elevation differs from the stored one.
            if (drawableState.parentElevation != elevation) {
                drawableState.parentElevation = elevation;
                materialShapeDrawable.updateShadow();
            }
        }
    }
}
