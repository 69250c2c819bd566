package unnamed

/** The base of event loops. */
public abstract class EventLoopBase
