package unnamed

/** Helpers for throwables. */
public object ThrowableUtils {
    /** Attaches exception to throwable as suppressed. */
    public fun addSuppressed(throwable: Throwable, exception: Throwable) {
        throwable.addSuppressed(exception)
    }
}
