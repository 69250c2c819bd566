/*
 * An OkHttp task that writes one ping on its Http2Connection each time it runs. Returning -1 tells
 * the task runner not to schedule it again.
 */
package unnamed

import okhttp3.internal.concurrent.Task
import okhttp3.internal.http2.Http2Connection

public class TimeoutTask(name: String, cancelable: Boolean, taskName: String, enabled: Boolean, scheduler: Http2Connection) : Task(taskName, enabled) {
    public final val scheduler: Http2Connection

    init {
        this.scheduler = scheduler
    }

    override fun runOnce(): Long {
        scheduler.writePing(false, 2, 0)
        return -1.toLong()
    }

}
