package unnamed

/** An element of a context. */
public interface Element
