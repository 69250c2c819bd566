package unnamed

/** Handles an exception that a coroutine did not catch. */
public interface ExceptionHandler {
    public fun handleException(context: ExecutionContext, exception: Throwable)
}
