/*
 * Reports connectivity from the active network's capabilities. Both public checks go through
 * capabilities, which returns null when no network is active.
 */
package com.common.frame.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtil {

    enum class NetworkType { NETWORK_WIFI, NETWORK_MOBILE, NETWORK_ETHERNET, NETWORK_UNKNOWN, NETWORK_NO }

    private fun capabilities(): NetworkCapabilities? {
        val cm = Utils.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
    }

    /**
     * True only when the active network has the internet capability.
     */
    fun isConnected(): Boolean =
        capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    fun getNetworkType(): NetworkType {
        val nc = capabilities() ?: return NetworkType.NETWORK_NO
        // The order matters: a network with both Wi-Fi and cellular transports is reported as
        // NETWORK_WIFI.
        return when {
            nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.NETWORK_WIFI
            nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.NETWORK_MOBILE
            nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.NETWORK_ETHERNET
            else -> NetworkType.NETWORK_UNKNOWN
        }
    }
}
