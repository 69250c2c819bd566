package unnamed

// Cancels the wrapped continuation with the job's CancellationException when invoked
class ContinuationCancelHandler(val continuation: CancellableContinuation<*>) : CancelHandler() {

    override fun invoke(cause: Throwable?) {
        val cancellationException = job.cancellationException
        // Resumes with cancellation only while active and the resume succeeds; otherwise cancels
        // and resumes the continuation directly.
        if (!continuation.isActive || !(continuation.delegate as CancellableContinuationImpl).tryResumeWithCancellation(
                cancellationException
            )
        ) {
            // If it is not active or we could not dispatch, just forcibly complete the continuation
            continuation.cancel(cancellationException)
            continuation.dispatchResume()
        }
    }
}
