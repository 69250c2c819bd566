/*
 * Declares a source of one result of type T. Callers can poll it for result, progress and
 * completion, subscribe to it on a chosen executor, and close it.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Executor;

public interface DataSource<T> {
    public boolean close();

    public T getResult();

    public boolean hasResult();

    public boolean isFinished();

    public void subscribe(PagingCallback<T> subscriber, Executor executor);

    public Map<String, Object> getExtras();

    public float getProgress();
}
