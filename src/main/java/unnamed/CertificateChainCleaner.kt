/*
 * Subclasses map a certificate chain and hostname to a cleaned, mutable list.
 */
package unnamed

import java.security.cert.Certificate

abstract class CertificateChainCleaner {
    abstract fun clean(chain: List<Certificate>, hostname: String): MutableList<Certificate>
}
