package com.bramerel.networklibrary.common.util

import android.content.Context
import android.net.ConnectivityManager
import java.net.NetworkInterface

/** Connectivity checks made before each stack B request. */
object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** True when an up interface is a VPN tunnel (tun or ppp). */
    @JvmStatic
    fun isVpnUsed(): Boolean = runCatching {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .any { it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp")) }
    }.getOrDefault(false)
}
