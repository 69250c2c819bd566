/*
 * Supplies Fresco MemoryCacheParams: at most 256 entries, Integer.MAX_VALUE for the other size
 * limits, and CACHE_EXPIRY of five minutes as the last argument.
 */
package unnamed;

import android.app.ActivityManager;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

import java.util.concurrent.TimeUnit;

// Sizes the memory cache from the device's memory class.
public class MemoryCacheFactory implements ValueProvider2 {

  public static final long CACHE_EXPIRY = TimeUnit.MINUTES.toMillis(5);

  public final ActivityManager activityManager;

  public MemoryCacheFactory(ActivityManager activityManager) {
    this.activityManager = activityManager;
  }

  @Override
  public Object get() {
    int memoryClass = activityManager.getMemoryClass();
    int maxMemory = Math.min(memoryClass * 1048576, Integer.MAX_VALUE);
    int maxCacheSize;

    // getMemoryClass gives megabytes, scaled here to bytes. A class of 16 gives a 4 MB cache, 48
    // gives 6 MB, and 128 gives a quarter of 128 MB, which is 32 MB.
    if (maxMemory < 32 * 1048576) {
      maxCacheSize = 4 * 1048576;
    } else if (maxMemory < 64 * 1048576) {
      maxCacheSize = 6 * 1048576;
    } else {
      maxCacheSize = maxMemory / 4;
    }

    return new MemoryCacheParams(
        maxCacheSize,
        256,
        Integer.MAX_VALUE,
        Integer.MAX_VALUE,
        Integer.MAX_VALUE,
        CACHE_EXPIRY
    );
  }
}
