/*
 * Pool over CacheValue objects: acquire returns CacheValue.cloneOrNull of what the base pool hands
 * out, and release closes the value without calling the base release.
 */
package unnamed;

public class PooledObjectPool<T> extends BasePool2 {

    public PooledObjectPool(ImageRequestSource imageRequestSource, PoolAllocator allocator, RequestStateListener inUseCounts) {
        super(imageRequestSource, allocator, inUseCounts);
    }

    @Override
    public Object acquire() {
        return CacheValue.cloneOrNull((CacheValue)super.acquire());
    }

    @Override
    public void release(Object value) {
        ((CacheValue)value).close();
    }
}
