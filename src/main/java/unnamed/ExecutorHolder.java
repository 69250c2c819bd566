package unnamed;

import java.util.concurrent.Executor;

/**
 * A network fetcher's executor, the state of one fetch, and how a failed fetch is reported.
 */
public class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }

    /**
     * A call that was cancelled is reported as a cancellation, any other as a failure with the
     * exception.
     */
    public static void handleException(ExecutorHolder fetcher, Cancellable call, Exception e,
            StreamFetcher.StreamResultCallback callback) {
        if (call.isCanceled()) {
            callback.onCancellation();
        } else {
            callback.onFailure(e);
        }
    }

    /**
     * One fetch: when its response came, the part of the content it covers, and its status flags.
     */
    public static class Request {
        public long responseTime;
        public ByteRange responseRange;
        public int statusFlags;
    }
}
