/*
 * Passes a coroutine exception to every loaded handler, then always to the current thread's
 * uncaught exception handler.
 */
package unnamed

public val exceptionHandlers: List<ExceptionHandler> = SequenceConversions.toList(SequenceFactory.asSequence(ExceptionHandlerLoader.load()))

public fun handleCoroutineException(context: ExecutionContext, exception: Throwable) {
    for (handler in exceptionHandlers) {
        kotlin.runCatching { handler.handleException(context, exception) }.onFailure {
            val currentThread = Thread.currentThread()
            // A handler that fails is reported at once. If it threw some other error, that error
            // is wrapped with the original attached as suppressed.
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, if (exception === it) exception else RuntimeException("Exception while trying to handle coroutine exception", it).apply { ThrowableUtils.addSuppressed(this, exception) })
        }
    }
    val currentThread = Thread.currentThread()
    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
}
