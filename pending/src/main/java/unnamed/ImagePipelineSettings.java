/*
 * Holds the image pipeline configuration that is read through the PipelineConfig interface. The
 * constructor takes the context, producer config builder, decoder, request listeners, lazyDecode
 * flag and memory trim strategy from ImagePipelineSettingsBuilder, and creates defaults for
 * everything else. Two of those defaults are process-wide instances created lazily under a class
 * lock. Each getter then returns a stored field or a fixed null, false or 0. Some fields are built
 * from others, so the constructor's order matters: the pool provider must exist before the
 * resource fetcher, and the main disk cache before the small disk cache.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.common.memory.PooledByteBuffer;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class ImagePipelineSettings implements PipelineConfig {

  /**
   * A shared ConfigDefaults instance; its constructor ignores its argument and stores nothing.
   */
  public static ConfigDefaults defaults = new ConfigDefaults(null);

  public final Context appContext;
  public final ValueProvider2<CacheParams> bitmapCacheSupplier;
  public final Cache.KeyFactory cacheKeyFactory;
  public final ValueProvider2<CacheParams> smallImageCacheSupplier;
  public final DiskCacheFactory memoryTrimmer;
  public final ChunkPool memoryChunkPool;
  public final StreamConfig producerConfig;
  public final BitmapProvider bitmapFactory;
  public final ValueProvider2<Boolean> prefetchEnabledSupplier;
  public final DiskCache mainDiskCache;
  public final FileCache executorFactory;
  public final PipelineImageDecoder imageDecoder;
  public final PoolProvider poolFactory;
  public final StepProvider decodeCache;
  public final ResourceFetcher bitmapMemoryCache;
  public final Set<ImageRequestListener> requestListeners;
  public final Set<RequestStateListener> ongoingListeners;
  public final boolean downsampleEnabled;
  public final DiskCache smallDiskCache;
  public final boolean allowHardwareDecode;

  public final LegacySettingsParser memoryTrimStrategy;
  public final AnimationSupport animatedFactory;

  /**
   * Every final field is assigned exactly once here. Construction throws NullPointerException if
   * the context yields no activity service.
   */
  public ImagePipelineSettings(ImagePipelineSettingsBuilder builder, PrefetchEnabledProvider nothing) {
    TraceMarker.mark();
    // The producer config is built from the builder's producerConfigBuilder, which was itself
    // created with a reference back to the builder.
    this.producerConfig = new StreamConfig(builder.producerConfigBuilder, null);

    // getSystemService may return null; requireNonNull turns that into an immediate
    // NullPointerException before the cast below.
    Object activityService = builder.appContext.getSystemService(Context.ACTIVITY_SERVICE);
    Objects.requireNonNull(activityService);
    ActivityManager activityManager = (ActivityManager) activityService;

    // Bitmap cache parameters come from a provider that is given the ActivityManager.
    this.bitmapCacheSupplier = new ActivityCacheParamsProvider(activityManager);
    this.cacheKeyFactory = new DefaultCacheKeyFactory();
    Bitmap.Config config = Bitmap.Config.ARGB_8888;
    // lazily created shared instance
    DefaultDiskCacheFactory diskCacheFactory;
    // The check and the creation both happen inside the class lock, so concurrent constructions
    // share one DefaultDiskCacheFactory: the first caller creates it and later callers reuse it.
    synchronized (DefaultDiskCacheFactory.class) {
      if (DefaultDiskCacheFactory.instance == null) {
        DefaultDiskCacheFactory.instance = new DefaultDiskCacheFactory();
      }
      diskCacheFactory = DefaultDiskCacheFactory.instance;
    }
    // Whatever the field name suggests, this holds the shared disk cache factory returned by
    // getDiskCacheFactory.
    this.memoryTrimmer = diskCacheFactory;
    Objects.requireNonNull(builder.appContext);
    this.appContext = builder.appContext;
    this.memoryChunkPool = new DefaultChunkPool(new LegacySettingsParser(1));
    this.smallImageCacheSupplier = new SmallCacheParamsProvider();
    // lazily created shared instance
    DefaultBitmapProvider bitmapProvider;
    // This uses the same lazy creation under the class lock as the disk cache factory, giving one
    // DefaultBitmapProvider per process.
    synchronized (DefaultBitmapProvider.class) {
      if (DefaultBitmapProvider.instance == null) {
        DefaultBitmapProvider.instance = new DefaultBitmapProvider();
      }
      bitmapProvider = DefaultBitmapProvider.instance;
    }
    this.bitmapFactory = bitmapProvider;
    // The provider receives this while construction is still under way; any field assigned after
    // this line is still null if the provider reads it before the constructor returns.
    this.prefetchEnabledSupplier = new PrefetchEnabledProvider(this);
    try {
      TraceMarker.mark();
      // The main disk cache is built from the application context. The try/finally keeps the trace
      // marks paired even when building the cache throws.
      this.mainDiskCache = new DiskCache(new DiskCache.Builder(builder.appContext, null));
    } finally {
      TraceMarker.mark();
    }
    // executorFactory holds the FileCache singleton that getFileCache returns.
    this.executorFactory = DefaultFileCache.getInstance();
    TraceMarker.mark();
    // A decoder set on the builder takes precedence; otherwise a DefaultImageDecoder built with
    // 30000 is used.
    this.imageDecoder = builder.imageDecoder != null ? builder.imageDecoder : new DefaultImageDecoder(30000);
    TraceMarker.mark();
    CacheConfig cacheConfig = new CacheConfig(new CacheConfig.ConfigBuilder(null), null);
    // The pool provider uses a CacheConfig from an empty ConfigBuilder. It must exist before
    // bitmapMemoryCache, which is sized from its pool size.
    this.poolFactory = new PoolProvider(cacheConfig);
    this.decodeCache = new NextStepSelector();
    // A null builder set becomes a new empty HashSet. A non-null set is stored by reference, so
    // later changes to the builder's set show through getRequestListeners.
    this.requestListeners =
        builder.requestListeners == null ? new HashSet<ImageRequestListener>() : builder.requestListeners;
    // This set starts empty and is exposed read-only by getRequestStateListeners.
    this.ongoingListeners = new HashSet<>();
    this.downsampleEnabled = true;
    // This shares the main disk cache, so getMainDiskCache and getSmallDiskCache return the same
    // object.
    this.smallDiskCache = mainDiskCache;
    this.bitmapMemoryCache = new DefaultResourceFetcher(poolFactory.getPoolSize());
    // The builder's lazyDecode flag, true by default, is what isHardwareDecodeAllowed reports.
    this.allowHardwareDecode = builder.lazyDecode;
    this.memoryTrimStrategy = builder.memoryTrimStrategy;
    this.animatedFactory = new DefaultAnimationSupport();
    TraceMarker.mark();
  }

  @Override
  public ValueProvider2<CacheParams> getBitmapCacheSupplier() {
    return bitmapCacheSupplier;
  }

  @Override
  public Cache.KeyFactory getCacheKeyFactory() {
    return cacheKeyFactory;
  }

  @Override
  public Context getContext() {
    return appContext;
  }
  @Override
  public DiskCacheFactory getDiskCacheFactory() {
    return memoryTrimmer;
  }

  @Override public ChunkPool getChunkPool() {
    return memoryChunkPool;
  }

  @Override
  public ValueProvider2<CacheParams> getSmallImageCacheSupplier() {
    return smallImageCacheSupplier;
  }

  @Override public CustomExecutorService getExecutorService() {
    // No executor service is configured, so callers receive null.
    return null;
  }

  @Override
  public ConfigOverrides getConfigOverrides() {
    return null;
  }

  @Override
  public boolean isExperimentalEnabled() {
    return false;
  }

  @Override
  public BitmapProvider getBitmapFactory() {
    return bitmapFactory;
  }

  @Override public ResourceFetcher getResourceFetcher() {
    return bitmapMemoryCache;
  }

  @Override
  public ValueProvider2<Boolean> getPrefetchEnabledSupplier() {
    return prefetchEnabledSupplier;
  }

  @Override
  public DiskCache getMainDiskCache() {
    return mainDiskCache;
  }

  @Override public FileCache getFileCache() {
    return executorFactory;
  }

  @Override public PipelineImageDecoder getImageDecoder() {
    return imageDecoder;
  }

  @Override
  public DecoderOptions getDecoderOptions() {
    return null;
  }

  @Override
  public StreamConfig getProducerConfig() {
    return producerConfig;
  }

  @Override public PoolProvider getPoolProvider() {
    return poolFactory;
  }

  @Override
  public ProducerOptions getProducerOptions() {
    return null;
  }

  @Override public StepProvider getStepProvider() {
    return decodeCache;
  }

  @Override
  public DiskCache getSmallDiskCache() {
    return smallDiskCache;
  }

  @Override public Set<RequestStateListener> getRequestStateListeners() {
    // Returns a read-only view, not a copy: additions made directly to the public field remain
    // visible through it.
    return Collections.unmodifiableSet(ongoingListeners);
  }

  @Override public Set<ImageRequestListener> getRequestListeners() {
    return Collections.unmodifiableSet(requestListeners);
  }

  @Override public boolean isDownsampleEnabled() {
    return downsampleEnabled;
  }

  @Override public int getOptionFlags() {
    return 0;
  }

  @Override
  public Integer getOverrideValue() {
    return null;
  }

  @Override
  public AnimationSupport getAnimatedFactory() {
    return this.animatedFactory;
  }

  @Override public boolean isHardwareDecodeAllowed() {
    return allowHardwareDecode;
  }

  @Override public LegacySettingsParser getMemoryTrimStrategy() {
    return memoryTrimStrategy;
  }

  @Override
  public Cache<CacheKey, PooledByteBuffer> getEncodedCache() {
    return null;
  }

  @Override
  public EntryCache.Observer<CacheKey> getEntryObserver() {
    return null;
  }

  @Override
  public EncodedImageDecoder getEncodedImageDecoder() {
    return null;
  }

  /**
   * Carries no state; its constructor accepts a provider and ignores it.
   */
  public static class ConfigDefaults {
    public ConfigDefaults(PrefetchEnabledProvider ignored) {
    }
  }

  /**
   * A mutable builder in which only the context is required; the other fields have defaults or may
   * stay null.
   */
  public static class ImagePipelineSettingsBuilder {
    public PipelineImageDecoder imageDecoder;
    public Set<ImageRequestListener> requestListeners;
    /**
     * Created during field initialization with a reference back to this builder.
     */
    public final StreamConfig.Builder producerConfigBuilder = new StreamConfig.Builder(this);
    public boolean lazyDecode = true;
    public LegacySettingsParser memoryTrimStrategy =
        new LegacySettingsParser(2);
    public final Context appContext;

    /**
     * Rejects a null context with NullPointerException.
     */
    public ImagePipelineSettingsBuilder(Context context, PrefetchEnabledProvider self) {
      Objects.requireNonNull(context);
      this.appContext = context;
    }
  }
}
