package unnamed;

import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Cache size configurations for memory cache.
 *
 * @see MemoryCacheParams
 */
public class MemoryCacheSettings {

  public static volatile MemoryCacheParams sInstance;

  public static final int MAX_SIZE;

  public static int sDefaultSize;

  static {
    // Capped at Integer.MAX_VALUE before the int cast, and dividing before multiplying keeps the
    // result in range. A 64 MB heap gives 50331648 bytes.
    int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
    // Use three quarters of the heap above 16 MB, half of it otherwise.
    if (maxMemory > 16 * 1024 * 1024) {
      MAX_SIZE = (maxMemory / 4) * 3;
    } else {
      MAX_SIZE = maxMemory / 2;
    }
    sDefaultSize = 384;
  }

}
