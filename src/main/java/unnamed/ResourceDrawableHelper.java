package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Gives and tints drawables by their index.
 */
public interface ResourceDrawableHelper {

    Drawable tintDrawable(int index, Drawable drawable);

    Drawable getDrawable(int index);
}
