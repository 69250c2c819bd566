/*
 * Holds the configuration for an image pipeline, set once by the constructor: the application's
 * content resolver, resources and assets, plus memory and disk caches, decoders, a pool, size
 * limits and feature flags. Most fields are final; assets, resources, contentResolver and
 * forceSmallCache can still be reassigned. createProducer builds an ImageProducer from two stored
 * values, the result of networkFetcher.e() and pipelineDecoder, together with the caller's source,
 * flag and config.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.imagepipeline.image.EncodedImage;

public class ImagePipelineParams {
    public AssetManager assets;
    public final dj0 bitmapPool;
    public final Cache<cc, PooledByteBuffer> bitmapMemoryCache;
    public final int bufferSize;
    public final Cache<cc, ue> encodedMemoryCache;
    public final DiskCache mainDiskCache;
    public final DiskCache smallImageDiskCache;
    public boolean forceSmallCache;
    public final boolean resizeEnabled;
    public final BoundedSet<cc> mainPoolMaps;
    public final BoundedSet<cc> smallPoolMaps;
    public ContentResolver contentResolver;
    public final nt networkFetcher;
    public final int maxDimension;
    public final EncodedImageDecoder producerFactory;
    public Resources resources;
    public final oj0 pipelineDecoder;
    public final boolean closeDecodedStreams;
    public final int maxBitmapSize;
    public final ye imageFormatChecker;
    public final StepProvider threadHandoffFactory;
    public final ImageCacheKeyFactory cacheKeyFactory;
    public final boolean downsampleEnabled;
    public final DiskCacheFactory diskCacheFactory;
    public final boolean decodeCacheEnabled;

    public ImagePipelineParams(
            Context context,
            ImageCacheKeyFactory cacheKeyFactory,
            EncodedImageDecoder producerFactory,
            StepProvider threadHandoffFactory,
            boolean downsampleEnabled,
            boolean resizeEnabled,
            boolean decodeCacheEnabled,
            nt networkFetcher,
            oj0 pipelineDecoder,
            Cache<cc, ue> encodedMemoryCache,
            Cache<cc, PooledByteBuffer> bitmapMemoryCache,
            DiskCache mainDiskCache,
            DiskCache smallImageDiskCache,
            DiskCacheFactory diskCacheFactory,
            dj0 bitmapPool,
            int bitmapUnit_MB,
            int maxDimension,
            boolean forceSmallCache,
            int bufferSize,
            ye imageFormatChecker,
            boolean closeDecodedStreams,
            int boudedSize) {
        // Reading these three from the application context rather than the context passed in means
        // the stored objects do not hold on to an Activity that might be handed to the
        // constructor.
        this.contentResolver = context.getApplicationContext().getContentResolver();
        this.resources = context.getApplicationContext().getResources();
        this.assets = context.getApplicationContext().getAssets();
        this.cacheKeyFactory = cacheKeyFactory;
        this.producerFactory = producerFactory;
        this.threadHandoffFactory = threadHandoffFactory;
        this.downsampleEnabled = downsampleEnabled;
        this.resizeEnabled = resizeEnabled;
        this.decodeCacheEnabled = decodeCacheEnabled;
        this.networkFetcher = networkFetcher;
        this.pipelineDecoder = pipelineDecoder;
        this.encodedMemoryCache = encodedMemoryCache;
        this.bitmapMemoryCache = bitmapMemoryCache;
        this.mainDiskCache = mainDiskCache;
        this.smallImageDiskCache = smallImageDiskCache;
        this.diskCacheFactory = diskCacheFactory;
        this.bitmapPool = bitmapPool;
        // Both bounded sets are built here with the same bound, boudedSize, instead of being
        // passed in, so the two always start empty with equal capacity.
        this.mainPoolMaps = new BoundedSet<>(boudedSize);
        this.smallPoolMaps = new BoundedSet<>(boudedSize);
        // The value is stored exactly as given, with no unit conversion; passing 4 leaves
        // maxBitmapSize at 4.
        this.maxBitmapSize = bitmapUnit_MB;
        this.maxDimension = maxDimension;
        this.forceSmallCache = forceSmallCache;
        this.bufferSize = bufferSize;
        this.imageFormatChecker = imageFormatChecker;
        this.closeDecodedStreams = closeDecodedStreams;
    }

    public ImageProducer createProducer(ImageRequestSource<EncodedImage> source, boolean enabled, j40 config) {
        // Each call builds a new ImageProducer and calls networkFetcher.e() again; enabled and
        // config are passed through unchanged.
        return new ImageProducer(this.networkFetcher.e(), this.pipelineDecoder, source, enabled, config);
    }
}
