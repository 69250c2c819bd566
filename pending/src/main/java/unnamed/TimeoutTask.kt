package unnamed

public class TimeoutTask(name: String, cancelable: Boolean, taskName: String, enabled: Boolean, scheduler: FrameConnection) : ScheduledTask(taskName, enabled) {
    public final val scheduler: FrameConnection

    init {
        this.scheduler = scheduler
    }

    override fun getTimeout(): Long {
        // Every call writes a ping with the fixed arguments false, 2 and 0 before returning.
        scheduler.writePing(false, 2, 0)
        // Always returns -1, whatever the ping outcome.
        return -1.toLong()
    }

}
