package unnamed

/** A handle on a continuation. */
public interface ContinuationHandle
