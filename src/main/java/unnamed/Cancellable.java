package unnamed;

/**
 * A network call that can be cancelled.
 */
public interface Cancellable {

    void cancel();

    boolean isCanceled();
}
