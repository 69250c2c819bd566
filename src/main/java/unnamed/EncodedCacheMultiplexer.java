/*
 * Shares one upstream run of the input producer between requests whose keys match. The key pairs
 * the encoded cache key with the lowest permitted request level.
 */
package unnamed;

import android.util.Pair;

import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.MultiplexProducer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.Closeable;

/**
 * Multiplex requests for the EncodedImageCache.
 *
 * <p>Requests mapping to the same cache key are multiplexed.
 */
public class EncodedCacheMultiplexer extends MultiplexProducer {
    public final CacheKeyFactory cacheKeyFactory;

    public EncodedCacheMultiplexer(CacheKeyFactory cacheKeyFactory, boolean requestListenerEnabled, Producer inputProducer) {
        // The two strings are the producer name and the counter name handed to MultiplexProducer.
        super(inputProducer, "EncodedCacheKeyMultiplexProducer", "multiplex_enc_cnt", requestListenerEnabled);
        this.cacheKeyFactory = cacheKeyFactory;
    }

    @Override
    public Object getKey(ProducerContext context) {
        CacheKeyFactory keyFactory = cacheKeyFactory;
        ImageRequest request = context.getImageRequest();
        Object callerContext = context.getCallerContext();
        // Both parts must match, so the same image asked for with a different lowest request level
        // gets its own fetch; Pair compares its parts with equals.
        return Pair.create(keyFactory.getEncodedCacheKey(request, callerContext), context.getLowestPermittedRequestLevel());
    }

    @Override
    public Closeable cloneOrNull(Closeable oldResult) {
        // Each consumer of the shared result gets it through EncodedImage.cloneOrNull instead of
        // the shared instance itself.
        return EncodedImage.cloneOrNull((EncodedImage) oldResult);
    }
}
