/*
 * Builds pipeline-backed image controllers and maps their requests onto ImagePipeline fetches.
 * buildController reuses the previous controller when it is a PipelineController and otherwise
 * makes one from the shared components. It then initializes the controller with a new id, a
 * data-source supplier for the current request and a cache key for that request. createDataSource
 * turns a request and a cache level into a fetchDecodedImage call, passing along whichever request
 * listeners the target controller carries.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Set;
import java.util.concurrent.Executor;

public class ImageControllerBuilder extends AbstractControllerBuilder {
    public ItemActionListener listener;
    public final ImagePipeline imagePipeline;
    public final ImagePipelineComponents dependencies;

    public ImageControllerBuilder(Context con, ImagePipelineComponents dependencies,
                                  ImagePipeline pipeline, Set<ControllerListener> mListeners,
                                  Set<ControllerListener2> mRequestListeners) {
        super(con, mListeners, mRequestListeners);
        imagePipeline = pipeline;
        this.dependencies = dependencies;
    }

    @Override
    public DataSource createDataSource(Callback sq, String controllerId, Object requests, Object obj, AbstractControllerBuilder.CacheLevel cacheLevel) {
        ImageRequest request = (ImageRequest) requests;
        ImageRequest.RequestLevel requestLevel;
        // The cache level is matched by ordinal: 0 allows a full fetch, 1 goes no further than the
        // disk cache and 2 no further than the bitmap memory cache. For example, ordinal 1 gives
        // DISK_CACHE; any later constant throws.
        int i = cacheLevel.ordinal();
        if (i == 0) {
            requestLevel = ImageRequest.RequestLevel.FULL_FETCH;
        } else if (i == 1) {
            requestLevel = ImageRequest.RequestLevel.DISK_CACHE;
        } else if (i == 2) {
            requestLevel = ImageRequest.RequestLevel.BITMAP_MEMORY_CACHE;
        } else {
            throw new RuntimeException("Cache level" + cacheLevel + "is not supported. ");
        }
        ImageRequestListener requestListener = null;
        // Listeners are attached only when the callback is a PipelineController; for any other
        // callback the fetch runs with a null request listener.
        if (sq instanceof PipelineController) {
            PipelineController controller = (PipelineController) sq;
            // Both listener fields are read while holding the controller's monitor, so the pair is
            // taken together.
            synchronized (controller) {
                OriginRequestListener originListener = null;
                ImageOriginListener imageOriginListener = controller.imageOriginListener;
                if (imageOriginListener != null) {
                    originListener = new OriginRequestListener(controller.id, imageOriginListener);
                }
                Set<ImageRequestListener> requestListeners = controller.requestListeners;
                // There are four outcomes: request listeners plus an origin listener give a group
                // holding both; request listeners alone give a group; an origin listener alone is
                // used directly; neither leaves null.
                if (requestListeners != null) {
                    RequestListenerGroup group = new RequestListenerGroup(requestListeners);
                    if (originListener != null) {
                        group.listeners.add(originListener);
                    }
                    requestListener = group;
                } else {
                    requestListener = originListener;
                }
            }
        }
        return imagePipeline.fetchDecodedImage(request, obj, requestLevel, requestListener, controllerId);
    }

    @Override
    public AbstractController buildController() {
        TraceHelper.isTracing();
        PipelineController controller;
        try {
            Callback previousController = oldController;
            // An id is taken from the shared counter on every build, even when the old controller
            // is reused, so a reused controller is re-initialized under a new id.
            String controllerId = String.valueOf(AbstractControllerBuilder.idCounter.getAndIncrement());
            // Reuse keeps the existing controller object; a new one is made only when the previous
            // controller is absent or of another type.
            if (previousController instanceof PipelineController) {
                controller = (PipelineController) previousController;
            } else {
                ImagePipelineComponents components = dependencies;
                Resources resources = components.resources;
                DeferredReleaser networkFetcher = components.networkFetcher;
                DrawableFactory piler = components.imageRequest;
                Executor threadPoolProduceTasksExecutor = components.executor;
                Cache<CacheKey, CloseableImage> memoryCache = components.bitmapCache;
                ImmutableList<DrawableFactory> dataSourceSupplier = components.producerFactory;
                controller = new PipelineController(resources, networkFetcher, piler, threadPoolProduceTasksExecutor, memoryCache, dataSourceSupplier);
                ValueProvider2<Boolean> dataSourceSupplier2 = components.lowMemorySupplier;
                // The debug overlay flag is set only on new controllers, and only when the
                // supplier exists; a reused controller keeps whatever flag it had.
                if (dataSourceSupplier2 != null) {
                    controller.debugOverlayEnabled = dataSourceSupplier2.get().booleanValue();
                }
            }
            Object obj = imageRequest;
            ValueProvider2 supplier;
            // No request means no supplier, and createSupplier returning null has the same effect.
            if (obj != null) {
                supplier = createSupplier(controller, controllerId, obj);
            } else {
                supplier = null;
            }
            // In either case the controller gets a supplier that holds the shared no-request
            // exception, so initialize never receives a null supplier.
            if (supplier == null) {
                NullPointerException th = AbstractControllerBuilder.noRequestException;
                supplier = new ExceptionHolder(th);
            }
            ImageRequest request = (ImageRequest) imageRequest;
            DiskCacheFactory keyFactory = imagePipeline.cacheKeyFactory;
            CacheKey cacheKey;
            // Without a key factory or a request, the controller gets a null cache key.
            if (keyFactory != null && request != null) {
                // A request with r set gets the postprocessed cache key and any other request gets
                // the plain bitmap key; in both cases the factory is used as a
                // DefaultCacheKeyFactory.
                if (request.r != null) {
                    cacheKey = ((DefaultCacheKeyFactory) keyFactory).getPostprocessedCacheKey(request, callerContext);
                } else {
                    cacheKey = ((DefaultCacheKeyFactory) keyFactory).getBitmapCacheKey(request, callerContext);
                }
            } else {
                cacheKey = null;
            }
            controller.initialize(supplier, controllerId, cacheKey, callerContext, null, null);
            // Monitoring is set up only after initialize, with this builder and the current
            // listener field, which may still be null.
            controller.initPerformanceMonitoring(listener, this, Suppliers.BOOLEAN_FALSE);
        } finally {
            TraceHelper.isTracing();
        }
        return controller;
    }
}
