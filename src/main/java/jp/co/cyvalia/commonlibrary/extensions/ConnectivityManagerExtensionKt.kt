/*
 * Reports whether the active network uses Wi-Fi transport, returning false when there is no active
 * network or its capabilities are unavailable.
 */
package jp.co.cyvalia.commonlibrary.extensions

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

fun ConnectivityManager.isWifi(): Boolean {
    val network = activeNetwork ?: return false
    val activeNetwork = getNetworkCapabilities(network) ?: return false
    return activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
}
