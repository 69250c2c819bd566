/*
 * Turns decoded images into Drawables. Static bitmaps become BitmapDrawables, wrapped for rotation
 * when needed. Any other image type goes to an optional delegate factory.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapDrawableFactory implements ImageDrawableFactory {
    public final Resources resources;
    public final ImageDrawableFactory delegate;

    public BitmapDrawableFactory(Resources resources, ImageDrawableFactory delegate) {
        this.resources = resources;
        this.delegate = delegate;
    }

    /**
     * Claims every image, so a caller that checks supports first still reaches createDrawable,
     * which returns null for images it cannot handle.
     */
    @Override
    public boolean supports(DecodedImage image) {
        return true;
    }

    @Override
    public Drawable createDrawable(DecodedImage image) {
        try {
            TraceHelper.isTracing();
            if (image instanceof StaticBitmapImage) {
                StaticBitmapImage bitmapImage = (StaticBitmapImage) image;
                BitmapDrawable bitmapDrawable = new BitmapDrawable(this.resources, bitmapImage.bitmap);
                // Rotation angle 0 or -1 together with orientation value 1 or 0 leaves the bitmap
                // as is; angle 90 with orientation 1, for example, is wrapped in RotatedDrawable.
                return ((bitmapImage.rotationAngle == 0 || bitmapImage.rotationAngle == -1) && (bitmapImage.exifOrientation == 1 || bitmapImage.exifOrientation == 0)) ? bitmapDrawable : new RotatedDrawable(bitmapDrawable, bitmapImage.rotationAngle, bitmapImage.exifOrientation);
            }
            if (this.delegate == null || !this.delegate.supports(image)) {
                return null;
            }
            Drawable drawable = this.delegate.createDrawable(image);
            return drawable;
        } finally {
            TraceHelper.isTracing();
        }
    }
}
