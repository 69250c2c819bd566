/*
 * Decodes an EncodedImage into a DecodedImage, given length, StepState and options.
 */
package unnamed;

import com.facebook.imagepipeline.image.EncodedImage;

public interface EncodedImageDecoder {

    public DecodedImage decode(EncodedImage encodedImage,
        int length,
        StepState quality,
        DecodeOptions options);

}
