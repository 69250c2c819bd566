/*
 * Runs one produce step and reports its outcome to a listener and a consumer. Start is reported on
 * construction. run calls the subclass's produceResult, then either publishes and releases the
 * result or reports the exception. An atomic state makes run and cancel exclusive, so only one of
 * them proceeds.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AsyncLoadTask<T> implements Runnable {

    /**
     * 0 means untouched. cancel moves it to 2, and run moves it to 1, then to 3 after a result or
     * 4 after an exception.
     */
    public final AtomicInteger state = new AtomicInteger(0);

    public final ResultConsumer<T> consumer;

    public final ProducerListener listener;

    public final String key;

    public final ProducerContext2 cacheKey;

    public AsyncLoadTask(ResultConsumer<T> consumer, ProducerListener listener, ProducerContext2 context, String key) {
        this.consumer = consumer;
        this.listener = listener;
        this.key = key;
        this.cacheKey = context;
        listener.onProducerStart(context, key);
    }

    public abstract void release(T t);

    public void cancel() {
        // Does nothing once run has started or cancel has already run, because state is no longer
        // 0.
        if (this.state.compareAndSet(0, 2)) {
            onSuccess();
        }
    }

    /**
     * Reports a cancellation: the listener's finish-with-cancellation event first, then the
     * consumer's onCancellation.
     */
    public void onSuccess() {
        this.listener.requiresExtraMap(this.cacheKey, this.key);
        this.listener.onProducerFinishWithCancellation(this.cacheKey, this.key, null);
        this.consumer.onCancellation();
    }

    public void onFailure(Exception exc) {
        this.listener.requiresExtraMap(this.cacheKey, this.key);
        this.listener.onProducerFinishWithFailure(this.cacheKey, this.key, exc, null);
        this.consumer.onFailure(exc);
    }

    public Map<String, String> buildExtras(T result) {
        return null;
    }

    public void publishResult(T result) {
        Map<String, String> buildExtras = null;
        // Extras are built only when the listener asks for them. Unless a subclass overrides
        // buildExtras, they stay null.
        if (this.listener.requiresExtraMap(this.cacheKey, this.key)) {
            buildExtras = buildExtras(result);
        }
        this.listener.onProducerFinishWithSuccess(this.cacheKey, this.key, buildExtras);
        this.consumer.onNewResult(result, 1);
    }

    public final void run() {
        if (this.state.compareAndSet(0, 1)) {
            T produceResult;
            try {
                produceResult = produceResult();
            } catch (Exception e) {
                this.state.set(4);
                onFailure(e);
                return;
            }
            this.state.set(3);
            try {
                publishResult(produceResult);
            } finally {
                release(produceResult);
            }
        }
    }

    public abstract T produceResult() throws IOException;
}
