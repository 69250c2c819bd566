package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** Where delayed tasks are run. */
public object Delays {
    /** Runs each task once its delay has passed, on a daemon thread of its own. */
    public object Default {
        private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { task ->
            Thread(task, "Delays.Default").apply { isDaemon = true }
        }

        public fun scheduleResumeAfterDelay(timeMillis: Long, task: EventLoopImpl.DelayedTask) {
            scheduler.schedule(task, timeMillis, TimeUnit.MILLISECONDS)
        }
    }
}
