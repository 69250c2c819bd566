package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Makes drawables from the decoded images it supports.
 */
public interface ImageDrawableFactory {
    boolean supports(DecodedImage image);

    Drawable createDrawable(DecodedImage image);
}
