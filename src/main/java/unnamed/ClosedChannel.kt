package unnamed

/** A channel that has been closed, handed to receivers that are resumed on it. */
public interface ClosedChannel<E>
