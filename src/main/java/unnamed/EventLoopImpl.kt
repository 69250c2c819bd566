package unnamed

/** An event loop's implementation; holds the type of its delayed tasks. */
public abstract class EventLoopImpl {
    /** A task that runs once its delay has passed. */
    public abstract class DelayedTask : Runnable
}
