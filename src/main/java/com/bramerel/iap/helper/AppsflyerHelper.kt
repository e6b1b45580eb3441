/*
 * Sets up the AppsFlyer purchase connector once per process for Google Play. It logs subscriptions
 * and in-app purchases automatically, and attaches event data that only tags each batch as
 * "InApps" or "Subscription". Validation results come back through two listeners that walk a map
 * keyed by purchase token. A shared initialized flag turns repeat calls into no-ops after the
 * first successful start.
 */
package com.bramerel.iap.helper

import android.content.Context

import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.appsflyer.internal.models.InAppPurchaseValidationResult
import com.appsflyer.internal.models.SubscriptionValidationResult

object AppsflyerHelper {

    private const val TAG = "AppsflyerHelper"

    /**
     * Becomes true only after the connector has been built and started, so a failed attempt leaves
     * it false and a later call retries.
     */
    private var initialized = false

    /**
     * The products list is not read, so every in-app event carries the same single "type" entry.
     */
    private fun inAppEventData(products: List<*>): Map<String, Any> {
        val eventValue: HashMap<String, Any> = HashMap()
        eventValue["type"] = "InApps"

        return eventValue
    }

    private fun subscriptionEventData(products: List<*>): Map<String, Any> {
        val eventValue: HashMap<String, Any> = HashMap()
        eventValue["type"] = "Subscription"

        return eventValue
    }

    /**
     * Calls after a successful start return at once, and any Throwable from building or starting
     * the client is swallowed.
     */
    fun initialize(context: Context) {
        if (initialized) return
        try {
            // Uses the Google store with sandbox off, so validation runs against production
            // purchases.
            PurchaseClient.Builder(context, Store.GOOGLE)
                .logSubscriptions(true)
                .autoLogInApps(true)
                .setSandbox(false)
                .setSubscriptionPurchaseEventDataSource { subscriptionEventData(it) }
                .setInAppPurchaseEventDataSource { inAppEventData(it) }
                .setSubscriptionValidationResultListener(object :
                    PurchaseClient.SubscriptionPurchaseValidationResultListener {
                    override fun onResponse(result: Map<String, SubscriptionValidationResult>?) {
                        // A null result map is skipped without touching the loop.
                        if (result == null) return
                        // Each key is the purchase token and each value holds the success flag
                        // plus either the purchase or the failure data.
                        for (entry in result) {
                            val purchaseToken = entry.key
                            val validationResult = entry.value
                            if (validationResult.success) {
                                "[PurchaseConnector]: Subscription with ID $purchaseToken was validated successfully, purchase: ${validationResult.subscriptionPurchase}"
                            } else {
                                "[PurchaseConnector]: Subscription with ID $purchaseToken wasn't validated successfully, failureData: ${validationResult.failureData}"
                            }
                        }
                    }

                    override fun onFailure(error: String, throwable: Throwable?) {
                        "[PurchaseConnector]: Validation fail: $error"
                    }
                })
                .setInAppValidationResultListener(object :
                    PurchaseClient.InAppPurchaseValidationResultListener {
                    override fun onResponse(result: Map<String, InAppPurchaseValidationResult>?) {
                        if (result == null) return
                        for (entry in result) {
                            val purchaseToken = entry.key
                            val validationResult = entry.value
                            if (validationResult.success) {
                                "[PurchaseConnector]: Product with Purchase Token $purchaseToken was validated successfully, purchase: ${validationResult.productPurchase}"
                            } else {
                                "[PurchaseConnector]: Subscription with Purchase Token $purchaseToken wasn't validated successfully, failureData: ${validationResult.failureData}"
                            }
                        }
                    }

                    override fun onFailure(error: String, throwable: Throwable?) {
                        "[PurchaseConnector]: Validation fail: $error"
                    }
                })
                .build()
                .startObservingTransactions()
            // Reached only if startObservingTransactions returned without throwing.
            initialized = true
        } catch (throwable: Throwable) {
            // Initialization failures are ignored
        }
    }

}
