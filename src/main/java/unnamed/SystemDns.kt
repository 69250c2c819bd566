package unnamed

import java.net.InetAddress

/** Looks host names up with the system's resolver, through InetAddress. */
public class SystemDns : Dns {
    override fun lookup(hostname: String): MutableList<InetAddress> {
        return InetAddress.getAllByName(hostname).toMutableList()
    }
}
