/*
 * Cancellation handler that disposes the wrapped Disposable. Both onCancellation and invoke call
 * dispose, so either path releases it.
 */
package unnamed

public final class DisposeOnCancelHandler(disposable: Disposable) : CancellationHandler() {
    public final val disposable: Disposable

    init {
        this.disposable = disposable
    }

    override fun onCancellation(cause: Throwable?) {
        disposable.dispose()
    }

    override fun invoke(cause: Throwable?) {
        disposable.dispose()
    }

    override fun toString(): String {
        return "DisposeOnCancel[" + disposable + ']'
    }

}
