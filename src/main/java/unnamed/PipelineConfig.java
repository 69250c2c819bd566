/*
 * Lists the settings an image pipeline is built from. These cover memory and disk caches with
 * their keys and parameters, executors, decoders and transcoders, pools, network fetching,
 * listeners and feature switches. Implementations only supply values, and the interface sets no
 * defaults and no order of calls.
 */
package unnamed;

import android.content.Context;

import com.facebook.common.memory.PooledByteBuffer;

import java.util.Set;

public interface PipelineConfig {
    public ExperimentSettings getExperiments();

    public DownsamplingConfig getDownsamplingConfig();

    public TranscoderFactory getImageTranscoderFactory();

    public ExecutorProvider getExecutorSupplier();

    public ProducerFactoryProvider getProducerFactory();

    public TrimRegistry getMemoryTrimmableRegistry();

    public JpegProgressConfig getProgressiveJpegConfig();

    public BitmapFactoryProvider getPlatformBitmapFactory();

    public PipelineImageDecoder getImageDecoder();

    public int getThreadPoolSize();

    public MemoryPoolFactory getPoolFactory();

    public ValueProvider2<CacheParams> getBitmapMemoryCacheSupplier();

    public ValueProvider2<CacheParams> getEncodedMemoryCacheParams();

    public Cache<ImageCacheKey, PooledByteBuffer> getBitmapMemoryCache();

    public EntryStateCache.Observer<ImageCacheKey> getCacheKeySupplier();

    public ImageCacheKeyFactory getCacheKeyFactory();
    public boolean isDownsampleEnabled();
    /**
     * Two listener sets of different element types are exposed, this one and getRequestListeners.
     */
    public Set<RequestStateListener> getRequestListenerSet();
    /**
     * There are two separate disk cache settings, one general and one for small images.
     */
    public DiskCacheSettings getDiskCacheFactory();
    public DiskCacheSettings getSmallImageDiskCacheFactory();
    public ValueProvider2<Boolean> getPartialImageCachingEnabledProvider();
    public Context getContext();
    public ImageFetcher getNetworkFetcher();
    public EncodedImageDecoder getImageDecoderFactory();
    public DiskFileCacheFactory getFileCacheFactory();
    public PerfDataListener getImagePerfDataListener();
    public boolean isPrefetchEnabled();
    /**
     * The return type is a boxed Integer, so it allows a null timeout.
     */
    public Integer getRequestTimeoutMillis();
    public Set<ImageRequestListener> getRequestListeners();
    public boolean isWebpSupportEnabled();
    public BitmapUsageCounter getBitmapCounter();
    public Cache.Callback getCloseableListenerCallback();
}
