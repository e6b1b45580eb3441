/*
 * Sends one analytics event to two back ends. report passes the event name and Bundle unchanged to
 * Firebase Analytics, then rebuilds the same Bundle as a map for AppsFlyer. Firebase is called
 * first and outside any try, so an exception there stops the AppsFlyer call; AppsFlyer errors are
 * caught and dropped.
 */
package com.bramerel.iap.report

import android.content.Context
import android.os.Bundle

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

import annotation.EventReporter

/**
 * 将事件同时上报到 Firebase Analytics 和 AppsFlyer
 */
object AnalyticsReport {
    const val TAG = "yolo_iap_report"

    /**
     * Null values are skipped, "value" and "currency" are renamed, and other keys are copied as
     * they are; e.g. value=4.99, currency=USD, sku_id=x becomes af_revenue=4.99, af_currency=USD,
     * sku_id=x.
     */
    private fun reportToAppsFlyer(context: Context, event: String, params: Bundle) {
        try {
            val map = emptyMap<String, Any>().toMutableMap()
            for (key in params.keySet()) {
                val value: Any? = params[key]
                if (value == null) {
                    continue
                } else {
                    when (key) {
                        "value" -> {
                            map["af_revenue"] = value
                        }
                        "currency" -> {
                            map["af_currency"] = value
                        }
                        else -> {
                            map[key] = value
                        }
                    }
                }
            }
            AppsFlyerLib.getInstance().logEvent(context, event, map)
        } catch (e: Exception) {
            // failures are ignored
            "reportToAppsFlyer == ${e.message}"
        }
    }

    @EventReporter
    @JvmStatic
    fun logFirebaseEvent(context: Context, eventName: String, params: Bundle) {
        val instance = FirebaseAnalytics.getInstance(context)
        instance.logEvent(eventName, params)
    }

    fun report(context: Context, eventName: String, params: Bundle, desc: String? = "") {
        logFirebaseEvent(context, eventName, params)

        reportToAppsFlyer(context, eventName, params)
    }
}
