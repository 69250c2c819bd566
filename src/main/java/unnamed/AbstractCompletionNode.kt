/*
 * Base list node for channel receivers: getState always reports OFFER_SUCCESS, there is no
 * cancellation callback by default, and subclasses define how a closed channel resumes them.
 */
package unnamed

public abstract class AbstractCompletionNode<E> : LinkedListNode(), ChannelReceiver<E> {
    override fun getState(): Any? {
        return ChannelSymbols.OFFER_SUCCESS
    }

    public open fun createOnCancellation(o: E): ((Throwable) -> Unit)? {
        return null
    }

    public abstract fun dispatchResume(result: ClosedChannel<*>)
}
