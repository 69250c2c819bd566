package unnamed

/** Called with the cause when a job is cancelled. */
public abstract class CancellationHandler {
    public abstract fun onCancellation(cause: Throwable?)

    public abstract fun invoke(cause: Throwable?)
}
