/*
 * Turns a completed Google Play purchase into a set of revenue events. It reads the currency and
 * the micro-unit price from the ProductDetails and stores them with the product and order IDs in
 * one Bundle. That Bundle goes through AnalyticsReport.report under several event names. The
 * Bundle is shared and changed between sends: it first gains open_source and then has its value
 * halved, so the order of the reports decides what each event carries.
 */
package com.bramerel.iap.report

import android.content.Context
import android.os.Bundle

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

/***
 * 上报购买事件，包含uac相关
 */
object ProductDetailsReport {

    object Keys {
        /** value 金额 */
        const val value = "value"

        /** 产品货币 */
        const val currency = "currency"

        /** 产品ID */
        const val skuId = "sku_id"


        const val orderId = "order_id"

        /** 开源名称 */
        const val openSource = "open_source"

    }

    /**
     * INAPP reads the one-time offer, and SUBS reads the first pricing phase of the first
     * subscription offer; other purchase types send nothing. A missing offer makes !! throw before
     * any report, and the catch below prints it, so no event is sent for that purchase.
     */
    fun reportPurchase(
        context: Context,
        purchaseType: String,
        productDetails: ProductDetails,
        productId: String,
        orderId: String,
        isTrial: Boolean = false
    ) {
        try {
            val b = Bundle().apply {
                putString(Keys.skuId, productId) //  产品ID
                putString(Keys.orderId, orderId)
            }
            when (purchaseType) {
                BillingClient.ProductType.INAPP -> {
                    val mOfferDetails = productDetails.oneTimePurchaseOfferDetails!!
                    val mCurrencyCode: String = mOfferDetails.priceCurrencyCode
                    val mPriceAmountMicros = mOfferDetails.priceAmountMicros
                    // Micros are divided by 1,000,000, e.g. 4,990,000 becomes 4.99; a trial always
                    // reports 0.0.
                    val mPrice = if (isTrial) 0.toDouble() else mPriceAmountMicros / 1000000.0
                    b.apply {
                        putString(Keys.currency, mCurrencyCode)
                        putDouble(Keys.value, mPrice)
                    }
                    AnalyticsReport.report(
                        context,
                        UdParams.uacPurchase, b, UdParams.udParams[UdParams.uacPurchase] ?: ""
                    )
                    // uac_pay is skipped for trials, while uac_purchase above is sent either way.
                    if(!isTrial){
                        AnalyticsReport.report(
                            context,
                            UdParams.uacPay, b, UdParams.udParams[UdParams.uacPay] ?: ""
                        )
                    }
                    // open_source is added only at this point, so uac_purchase and uac_pay go out
                    // without it, while ud_iap and uac_real_purchase carry it.
                    b.putString(Keys.openSource, PurchaseSource.openSource())
                    AnalyticsReport.report(
                        context,
                        UdParams.udIap, b, UdParams.udParams[UdParams.udIap] ?: ""
                    )
                    // adjustValue halves value inside the shared Bundle, so it has to run after
                    // every other report of this purchase.
                    AnalyticsReport.report(context, UdParams.uacRealPurchase, adjustValue(b))
                }

                BillingClient.ProductType.SUBS -> {
                    val mOfferDetailsList = productDetails.subscriptionOfferDetails!!
                    val mPricingPhases = mOfferDetailsList[0].pricingPhases
                    val mPricingPhase = mPricingPhases.pricingPhaseList[0]
                    val mCurrencyCode = mPricingPhase.priceCurrencyCode
                    val mPriceAmountMicros = mPricingPhase.priceAmountMicros
                    val mPrice = if (isTrial) 0.toDouble() else mPriceAmountMicros / 1000000.0
                    b.apply {
                        putString(Keys.currency, mCurrencyCode)
                        putDouble(Keys.value, mPrice)
                    }
                    AnalyticsReport.report(
                        context,
                        UdParams.uacPurchase, b, UdParams.udParams[UdParams.uacPurchase] ?: ""
                    )
                    if(!isTrial){
                        AnalyticsReport.report(
                            context,
                            UdParams.uacPay,
                            b,
                            UdParams.udParams[UdParams.uacPay] ?: ""
                        )
                    }
                    // Same order as the INAPP branch, with ud_sub in place of ud_iap.
                    b.putString(Keys.openSource, PurchaseSource.openSource())
                    AnalyticsReport.report(
                        context,
                        UdParams.udSub, b, UdParams.udParams[UdParams.udSub] ?: ""
                    )
                    AnalyticsReport.report(context, UdParams.uacRealPurchase, adjustValue(b))

                }

                else -> {}
            }
        } catch (e: Throwable) {
            e.printStackTrace()

        }
    }




    /**
     * Halves value in place and returns the same Bundle, e.g. 4.99 becomes 2.495. A 0.0 value
     * stays 0.0, which covers trials and a Bundle with no value key, since getDouble then returns
     * 0.0.
     */
    fun adjustValue(bundle: Bundle): Bundle {
        val value = bundle.getDouble(Keys.value)
        bundle.putDouble(Keys.value, if (value != 0.0) value / 2 else value)
        return bundle
    }
}
