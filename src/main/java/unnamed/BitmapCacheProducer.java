package unnamed;

/**
 * Producer over a cache of decoded images: keeps the cache, its key factory and the producer that
 * makes images the cache lacks. Subclasses say how results are wrapped and how they are reported.
 */
public abstract class BitmapCacheProducer {
    public final Cache<ImageCacheKey, DecodedImage> cache;
    public final DiskCacheFactory cacheKeyFactory;
    public final ImageRequestSource<CacheValue<DecodedImage>> inputProducer;

    public BitmapCacheProducer(Cache<ImageCacheKey, DecodedImage> cache, DiskCacheFactory cacheKeyFactory, ImageRequestSource<CacheValue<DecodedImage>> inputProducer) {
        this.cache = cache;
        this.cacheKeyFactory = cacheKeyFactory;
        this.inputProducer = inputProducer;
    }

    public abstract ResultConsumer<CacheValue<DecodedImage>> wrapConsumer(ResultConsumer<CacheValue<DecodedImage>> consumer, ImageCacheKey cacheKey, boolean isMemoryCacheOnly);

    public abstract String getOriginSubcategory();

    public abstract String getProducerName();
}
