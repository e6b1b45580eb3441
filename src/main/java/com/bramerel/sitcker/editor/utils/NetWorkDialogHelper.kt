package com.bramerel.sitcker.editor.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.provider.Settings
import com.applovin.sdk.AppLovinSdkUtils
import com.blankj.utilcode.util.laverne_2
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.homeochromatic_2
import com.bramerel.sitcker.editor.widget.shoelace_2
import java.util.Timer
import java.util.TimerTask

class NetWorkDialogHelper(val activity: Activity) {

    var timer: Timer? = null

    /**
     * Built lazily, so nothing is created until the first showDialog.
     */
    private val networkDialog: shoelace_2 by lazy {
        shoelace_2(activity).ovarian(R.drawable.photoedit_img_disconnect_networking).greenwood(R.string.str_network_error)
            .tippler(R.string.str_network_error_content)
            .swimsuit(R.string.str_network_error_setting) { dialog: shoelace_2 ->
                dialog.hide()
                openWifiSettings()
            }.telletro(R.string.str_network_error_retry) { dialog ->
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                connectivityManager.requestNetwork(buildNetworkRequest(), networkCallback)
                networkDialog.transferrer()
                // The task runs immediately and then every 1000 ms. It shows 5s down to 0s (six
                // ticks), and on the seventh tick, about 6 s in, it restores the retry text.
                var loadingSecond = 5
                // The timer is set to null whenever it is cancelled, because a cancelled Timer
                // rejects new tasks.
                if (timer == null) {
                    timer = Timer()
                }
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        // Timer tasks run on the timer's own thread, so dialog changes are posted
                        // to the UI thread.
                        AppLovinSdkUtils.runOnUiThread {
                            if (loadingSecond < 0) {
                                networkDialog.undisputable(
                                    activity.getString(
                                        R.string.str_network_error_retry
                                    )
                                )
                                networkDialog.monkhood()
                                timer?.cancel()
                                timer = null
                            } else {
                                networkDialog.undisputable(activity.getString(R.string.str_network_error_loading) + (loadingSecond--) + "s")
                            }

                        }
                    }
                }, 0, 1000)
            }
    }

    private val networkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Network callbacks arrive off the main thread.
                AppLovinSdkUtils.runOnUiThread {
                    networkDialog.monkhood()
                    networkDialog.hide()
                    // Stops the countdown so a pending tick cannot update the hidden dialog.
                    timer?.cancel()
                    timer = null
                    homeochromatic_2.falkner(true)
                }

            }

            override fun onLost(network: Network) {
                super.onLost(network)
            }
        }
    }

    /**
     * When several transport types are added, a network with any one of them matches.
     */
    private fun buildNetworkRequest(): NetworkRequest {
        return NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build()
    }

    private fun openWifiSettings() {
        laverne_2.alvivan(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    fun showDialog() {
        com.bramerel.sticker.editor.base.report.laverne_2.laddered()
        networkDialog.show()
    }
}
