/*
 * Shows a no-network dialog whose retry button waits for Wi-Fi or cellular connectivity and counts
 * down while it waits. Retry registers a ConnectivityManager callback and starts a one-second
 * Timer. When a network becomes available, the callback hides the dialog, stops the timer and
 * refreshes VIP status. If no network arrives, the timer re-enables retry after its countdown. The
 * timer, the registration flag and the dialog are changed on the UI thread through
 * ThreadUtils.runOnUiThread. The activity must be a FragmentActivity, because both the dialog and
 * the lifecycle hook cast to it.
 */
package com.bramerel.sitcker.editor.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.provider.Settings
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ActivityUtils
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.widget.CommonDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.Timer
import java.util.TimerTask

class NetWorkDialogHelper(val activity: Activity) {

    /**
     * Non-null only while a countdown runs. Both the countdown end and onAvailable cancel it and
     * set it to null, because a cancelled Timer cannot take new tasks.
     */
    var timer: Timer? = null

    /**
     * Guards unregistering, since ConnectivityManager throws when asked to unregister a callback
     * it does not hold.
     */
    private var callbackRegistered = false

    /**
     * Unregisters the callback when the activity is destroyed.
     */
    private val destroyObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) unregisterNetworkCallback()
    }

    private fun unregisterNetworkCallback() {
        if (callbackRegistered) {
            (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(networkCallback)
            callbackRegistered = false
        }
    }

    private val networkDialog: CommonDialog by lazy {
        CommonDialog(activity as FragmentActivity).setImageRes(R.drawable.photoedit_img_disconnect_networking).setTitleText(R.string.str_network_error)
            .setContentText(R.string.str_network_error_content)
            .setCancelButton(R.string.str_network_error_setting) { dialog: CommonDialog ->
                dialog.hide()
                openWifiSettings()
            }.setConfirmButton(R.string.str_network_error_retry) { dialog ->
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Drops any earlier registration first, because the same callback object is reused
                // for every retry and registering it twice is rejected.
                unregisterNetworkCallback()
                connectivityManager.requestNetwork(buildNetworkRequest(), networkCallback)
                callbackRegistered = true
                (activity as FragmentActivity).lifecycle.addObserver(destroyObserver)
                // Stays disabled for the whole wait, so retry cannot start a second countdown.
                networkDialog.setConfirmEnabled(false)
                // The timer task captures and decrements this value. The ticks at 0 s to 5 s show
                // 5s down to 0s, and the tick at 6 s finds -1 and ends the countdown.
                var loadingSecond = 5
                if (timer == null) {
                    timer = Timer()
                }
                // Fires immediately and then every 1000 ms on the Timer's own thread. The body
                // moves to the UI thread because it edits dialog views.
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        ThreadUtils.runOnUiThread {
                            if (loadingSecond < 0) {
                                networkDialog.setConfirmText(
                                    activity.getString(
                                        R.string.str_network_error_retry
                                    )
                                )
                                networkDialog.setConfirmEnabled(true)
                                timer?.cancel()
                                timer = null
                            } else {
                                networkDialog.setConfirmText(activity.getString(R.string.str_network_error_loading) + (loadingSecond--) + "s")
                            }

                        }
                    }
                }, 0, 1000)
            }
    }

    /**
     * A single instance serves every retry and unregisterNetworkCallback, which must pass the same
     * object to unregister.
     */
    private val networkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            /**
             * Runs on a ConnectivityManager thread. The callback stays registered afterwards until
             * the next retry or the activity's destruction.
             */
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                ThreadUtils.runOnUiThread {
                    networkDialog.setConfirmText(activity.getString(R.string.str_network_error_retry))
                    networkDialog.setConfirmEnabled(true)
                    networkDialog.hide()
                    timer?.cancel()
                    timer = null
                    VipInfoManager.requestVipStatus(true)
                }

            }

            override fun onLost(network: Network) {
                super.onLost(network)
            }
        }
    }

    /**
     * Listing two transport types lets a network with either Wi-Fi or cellular satisfy the
     * request.
     */
    private fun buildNetworkRequest(): NetworkRequest {
        return NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build()
    }

    private fun openWifiSettings() {
        ActivityUtils.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /**
     * Reports the no-network event on every call, then shows the dialog, building it on the first
     * call.
     */
    fun showDialog() {
        com.bramerel.sticker.editor.base.report.EventReporter.reportNoNetwork()
        networkDialog.show()
    }

    // The names the screens call showDialog under.
    fun show() = showDialog()

    fun showNetworkError() = showDialog()

    /** True when a network is connected now. */
    fun isNetworkAvailability(): Boolean = com.blankj.utilcode.util.NetworkUtils.isConnected()
}
