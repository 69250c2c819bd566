package unnamed;

/**
 * Receives what a producer makes: new results with their status flags, a failure or a
 * cancellation.
 */
public interface ResultConsumer<T> {
    void onNewResult(T result, int status);

    void onFailure(Throwable throwable);

    void onCancellation();
}
