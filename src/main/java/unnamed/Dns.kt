/*
 * Resolves a hostname to an address list; SYSTEM is a shared default backed by SystemDns.
 */
package unnamed

import java.net.InetAddress

interface Dns {
    fun lookup(hostname: String): MutableList<InetAddress>

    companion object {
        @JvmField val SYSTEM: Dns = SystemDns()
    }
}
