package unnamed

/** A receiver waiting on a channel for elements of type E. */
public interface ChannelReceiver<E> {
    /** The marker that an offer to this receiver yields. */
    public fun getState(): Any?
}
