/*
 * Sends one funnel event, named ud_funnel, to both AppsFlyer and Firebase Analytics. report builds
 * a string map from the event name, an optional entrance and an optional ComboInfo. It copies that
 * map into a Bundle, then passes the map to logAppsFlyer and the Bundle to logFirebase, in that
 * order. The Event and Code constants are declared for callers and are not read here.
 */
package com.bramerel.iap.report

import android.content.Context
import android.os.Bundle
import annotations.AnalyticsCall
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.bramerel.iap.server.response.purchase.ComboInfo

/**
 * 内购统计
 */
object FunnelReporter {

    object Event {

        const val APP_OPEN = "app_open"

        const val SHOW_RANDOM_DISCOUNT_DIALOG = "show_random_discount_dialog"
        const val CLICK_RANDOM_DISCOUNT_BTN = "click_random_discount_btn"
        const val PAID_RANDOM_DISCOUNT = "paid_random_discount"

        const val SHOW_DEFAULT_DIALOG = "show_default_dialog"
        const val CLICK_DEFAULT_BTN = "click_default_btn"
        const val PAID_DEFAULT = "paid_default"

        const val SHOW_NEWUSER_DIALOG = "show_newuser_dialog"
        const val CLICK_NEWUSER_BTN = "click_newuser_btn"
        const val PAID_NEWUSER = "paid_newuser"

        const val SHOW_EVENT_DIALOG = "show_event_dialog"
        const val CLICK_EVENT_BTN = "click_event_btn"
        const val PAID_EVENT = "paid_event"

        const val NO_AD_SHOW = "no_ad_show"
        const val NO_SUBSCRIBE = "no_subscribe"
    }

    object Code {
        const val CODE_0 = 0
        const val CODE_1 = 1
        const val CODE_2 = 2
    }

    private val TAG = FunnelReporter::class.java.simpleName

    /**
     * 上报到AppsFlyer
     */
    private fun logAppsFlyer(context: Context, map: Map<String, Any>) {
        // A failure thrown by the AppsFlyer call is caught and printed, so report still goes on to
        // log to Firebase.
        try {
            AppsFlyerLib.getInstance().logEvent(context, "ud_funnel", map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 上报到Firebase
     */
    @AnalyticsCall
    @JvmStatic
    private fun logFirebase(context: Context, bundle: Bundle) {
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        mFirebaseAnalytics.logEvent("ud_funnel", bundle)
    }

    /**
     * callback_sdk is only read inside the ComboInfo block, so without a comboInfo it has no
     * effect on the event.
     */
    fun report(
        context: Context,
        callbackEvent: String,
        callback_entrance: String? = null,
        comboInfo: ComboInfo? = null,
        callback_sdk: String? = null
    ) {
        val eventValues = mutableMapOf<String, String>()
        eventValues["callback_event"] = callbackEvent
        callback_entrance?.let {
            eventValues["callback_entrance"] = it
        }
        comboInfo?.run {
            // Parts are joined with colons, and an empty part is kept as a bare colon. With
            // promotionName "p", groupIndex rendering as "2" and callback_sdk "x", the value is
            // "p:2:x"; with an empty groupIndex and a null callback_sdk it is "p::".
            var userAbGroup = "$promotionName" + if (groupIndex.isNotEmpty()) ":$groupIndex" else ":"
            userAbGroup += if (callback_sdk != null) ":$callback_sdk" else ":"
            eventValues["user_ab_group"] = userAbGroup
        }

        // Firebase takes a Bundle rather than a map, so each entry is copied over as a string
        // under the same key.
        val param = Bundle()
        for ((key, value) in eventValues) {
            param.putString(key, value)
        }

        logAppsFlyer(context, eventValues)
        logFirebase(context, param)
    }
}
