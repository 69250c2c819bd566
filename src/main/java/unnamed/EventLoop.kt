/*
 * Event loop tied to one thread; unless overridden, delayed resumes are handed to Delays.Default.
 */
package unnamed

abstract class EventLoop : EventLoopBase() {
    abstract val thread: Thread

    open fun scheduleResumeAfterDelay(timeMillis: Long, task: EventLoopImpl.DelayedTask) {
        Delays.Default.scheduleResumeAfterDelay(timeMillis, task)
    }
}
