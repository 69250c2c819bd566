package unnamed;

/**
 * A callback interface that notifies the result of a request.
 */

public interface ResultCallback3<T> {

    /**
     * Receives the request whose result is being reported.
     */
    void onResult(Request2<T> request2);
}
