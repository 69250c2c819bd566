package unnamed;

import android.content.res.Resources;

import java.util.concurrent.Executor;

/**
 * Plain holder of image pipeline dependencies; every field stays null until assigned.
 */
public class ImagePipelineComponents {
    public Executor executor;
    public Resources resources;
    public ReadOnlyList<ImageRequestSpec> producerFactory;
    public Cache<BitmapCacheKey, CachedImage> bitmapCache;
    public ValueProvider2<Boolean> lowMemorySupplier;
    public PipelineFetcher networkFetcher;
    public ImageRequestSpec imageRequest;
}
