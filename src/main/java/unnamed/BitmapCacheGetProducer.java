/*
 * A BitmapCacheProducer variant that passes the consumer through unchanged and reports itself as
 * BitmapMemoryCacheGetProducer with the origin subcategory pipe_ui.
 */
package unnamed;

public class BitmapCacheGetProducer extends BitmapCacheProducer {
    public BitmapCacheGetProducer(Cache<ImageCacheKey, DecodedImage> cache, DiskCacheFactory diskCacheFactory, ImageRequestSource<CacheValue<DecodedImage>> imageRequestSource) {
        super(cache, diskCacheFactory, imageRequestSource);
    }

    @Override
    public ResultConsumer<CacheValue<DecodedImage>> wrapConsumer(ResultConsumer<CacheValue<DecodedImage>> consumer, ImageCacheKey cacheKey, boolean isMemoryCacheOnly) {
        // Returns the consumer as is, so nothing is added around the results for this cache key.
        return consumer;
    }

    @Override
    public String getOriginSubcategory() {
        return "pipe_ui";
    }

    @Override
    public String getProducerName() {
        return "BitmapMemoryCacheGetProducer";
    }
}
