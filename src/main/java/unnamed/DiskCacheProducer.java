package unnamed;

import com.facebook.common.internal.ImmutableMap;
import com.facebook.imagepipeline.image.EncodedImage;

import java.util.Map;

/**
 * Looks an encoded image up in the disk cache; on a miss or a failed read the request goes on to
 * nextProducer.
 */
public abstract class DiskCacheProducer {
    public static final String PRODUCER_NAME = "DiskCacheProducer";

    public final ImageRequestSource<EncodedImage> nextProducer;

    public DiskCacheProducer(ImageRequestSource<EncodedImage> nextProducer) {
        this.nextProducer = nextProducer;
    }

    /**
     * The extras of a finished lookup, or null when the listener does not want them. A hit also
     * carries the size of the encoded image.
     */
    public static Map<String, String> getExtraMap(ProducerListener listener, ProducerContext2 context, boolean valueFound, int sizeInBytes) {
        if (!listener.requiresExtraMap(context, PRODUCER_NAME)) {
            return null;
        }
        return valueFound
                ? ImmutableMap.of("cached_value_found", String.valueOf(valueFound), "encodedImageSize", String.valueOf(sizeInBytes))
                : ImmutableMap.of("cached_value_found", String.valueOf(valueFound));
    }
}
