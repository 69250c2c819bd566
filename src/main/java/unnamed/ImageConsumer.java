package unnamed;

import com.facebook.imagepipeline.image.EncodedImage;

/**
 * Consumer of encoded images that also hears of the progress of the load.
 */
public interface ImageConsumer extends ResultConsumer<EncodedImage> {
    void onProgressUpdate(float progress);
}
