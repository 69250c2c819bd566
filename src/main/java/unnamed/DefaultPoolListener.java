package unnamed;

import com.facebook.imagepipeline.memory.BasePool;

/**
 * The MemoryPoolListener that CacheConfig gives its pools: it keeps no statistics, so every event
 * is let pass. Shared through getInstance.
 */
public class DefaultPoolListener implements MemoryPoolListener {
    private static final DefaultPoolListener INSTANCE = new DefaultPoolListener();

    private DefaultPoolListener() {
    }

    public static DefaultPoolListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onAcquire(int size) {
        // No statistics are kept.
    }

    @Override
    public void onGetAvailable(int size) {
        // No statistics are kept.
    }

    @Override
    public void onEvict(int size) {
        // No statistics are kept.
    }

    @Override
    public void onCreate() {
        // No statistics are kept.
    }

    @Override
    public void onFree(int size) {
        // No statistics are kept.
    }

    @Override
    public void onRelease(BasePool pool) {
        // No statistics are kept.
    }

    @Override
    public void onPoolCreated() {
        // No statistics are kept.
    }
}
