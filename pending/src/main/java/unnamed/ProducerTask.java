/*
 * Runs a continuation against a task and hands the outcome to a CachedSettingsTask. The returned
 * value becomes its result, a CancellationException becomes cancellation, and any other Exception
 * becomes an error.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ProducerTask implements Runnable {

    public final Continuation producer;
    public final Task result;
    public final CachedSettingsTask resultSetter;

    public ProducerTask(CachedSettingsTask resultSetter, Continuation producer, Task result) {
        this.resultSetter = resultSetter;
        this.producer = producer;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            this.resultSetter.setResult(this.producer.then(this.result));
        } catch (CancellationException ignored) {
            this.resultSetter.setCancelled();
        } catch (Exception exception) {
            // Throwables that are not Exceptions are not caught here and propagate out of run.
            this.resultSetter.setError(exception);
        }
    }
}
