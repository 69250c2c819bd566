package unnamed

import java.util.concurrent.ThreadFactory

/** ThreadFactory that always returns thread with specified name and daemon status */
class NamedThreadFactory constructor(@JvmField val name: String, @JvmField val daemon: Boolean) : ThreadFactory {
    /**
     * Every thread gets the same name; daemon threads do not keep the process alive.
     */
    override fun newThread(r: Runnable) = Thread(r, name).apply { isDaemon = daemon }
}
