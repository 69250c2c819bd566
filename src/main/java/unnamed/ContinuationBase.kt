package unnamed

/** The base of continuation implementations. */
public abstract class ContinuationBase
