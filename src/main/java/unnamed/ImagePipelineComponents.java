/*
 * Groups an executor, resources, a list of drawable factories, a bitmap cache keyed by CacheKey, a
 * Boolean supplier, a deferred releaser and one drawable factory as public mutable fields with no
 * logic, so any holder can read or replace them.
 */
package unnamed;

import android.content.res.Resources;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.ImmutableList;
import com.facebook.drawee.components.DeferredReleaser;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;

import java.util.concurrent.Executor;

public class ImagePipelineComponents {
    public Executor executor;
    public Resources resources;
    public ImmutableList<DrawableFactory> producerFactory;
    public Cache<CacheKey, CloseableImage> bitmapCache;
    public ValueProvider2<Boolean> lowMemorySupplier;
    public DeferredReleaser networkFetcher;
    public DrawableFactory imageRequest;
}
