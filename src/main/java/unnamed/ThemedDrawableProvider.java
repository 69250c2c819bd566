package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Gives one drawable and tints drawables the same way.
 */
public interface ThemedDrawableProvider {

    Drawable tintDrawable(Drawable drawable);

    Drawable getDrawable();
}
