package com.bramerel.networklibrary.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.DeviceUtils as BlankjDeviceUtils
import com.bramerel.cache.storage.StorageManager
import java.util.Locale

/**
 * Device fields every request carries (did, gaid, mcc, mnc, lang, ts, rooted). The advertising id
 * is the one the app stored under [GAID_KEY]; there is none before that.
 */
object DeviceInfoUtils {
    const val GAID_KEY = "sp_key_gaid"

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    @JvmStatic
    fun getGaid(context: Context): String = StorageManager.getString(GAID_KEY, "").orEmpty()

    /** The first three digits of the SIM operator, or "" without a SIM. */
    @JvmStatic
    fun getMcc(context: Context): String = operator(context).take(3)

    /** The digits after the MCC of the SIM operator, or "" without a SIM. */
    @JvmStatic
    fun getMnc(context: Context): String = operator(context).drop(3)

    @JvmStatic
    fun getLanguage(context: Context): String {
        val locale: Locale = context.resources.configuration.locales[0]
        return locale.language
    }

    /** Seconds since the epoch. */
    @JvmStatic
    fun getTimestamp(): Long = System.currentTimeMillis() / 1000L

    @JvmStatic
    fun isRooted(context: Context): Boolean = BlankjDeviceUtils.isDeviceRooted()

    private fun operator(context: Context): String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return runCatching { manager?.simOperator.orEmpty() }.getOrDefault("")
    }
}
