package unnamed;

import android.graphics.Bitmap;

/**
 * A decoded still image: its bitmap with the rotation angle and EXIF orientation to show it with.
 */
public abstract class StaticBitmapImage implements DecodedImage {
    public final Bitmap bitmap;
    public final int rotationAngle;
    public final int exifOrientation;

    public StaticBitmapImage(Bitmap bitmap, int rotationAngle, int exifOrientation) {
        this.bitmap = bitmap;
        this.rotationAngle = rotationAngle;
        this.exifOrientation = exifOrientation;
    }
}
