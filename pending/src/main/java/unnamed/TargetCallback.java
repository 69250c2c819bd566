/*
 * Forwards a result callback's events to a target pool. Failures, results and progress are stored
 * on the target, and the target's request listener hears of a failure, or of success after the
 * last result, only when the target's setter returns true. releaseResources only checks, under the
 * target's lock, that the target is already closed.
 */
package unnamed;

public class TargetCallback extends ResultCallback<Object> {

    public final BasePool2 target;

    public TargetCallback(BasePool2 target) {
        this.target = target;
    }

    @Override
    public void releaseResources() {
        synchronized (target) {
            GeneralUtils.checkState(target.isClosed());
        }
    }

    @Override
    public void onFailure(Throwable failure) {
        if (target.setFailure(failure, target.requestInfo.getExtras())) {
            target.requestListener.onRequestFailure(target.requestInfo, failure);
        }
    }

    @Override
    public void onResult(Object result, int code) {
        // The casts here and below throw ClassCastException if the target is not a
        // PooledObjectPool or the result is not a CacheValue.
        PooledObjectPool pool = (PooledObjectPool) target;
        RequestInfo requestInfo = target.requestInfo;

        CacheValue cacheValue = CacheValue.cloneOrNull((CacheValue) result);
        boolean lastCall = ResultCallback.isLast(code);

        if (pool.setResult(cacheValue, lastCall, requestInfo.getExtras())
                && lastCall) {
            // Report success once the final result has been stored.
            pool.requestListener.onRequestSuccess(pool.requestInfo);
        }
    }

    @Override
    public void onProgress(float progress) {
        target.setProgress(progress);
    }
}
