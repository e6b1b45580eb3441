/*
 * Reports steps of the Google Play purchase flow as ud_purchase_flow events. Each event carries a
 * numeric purchase_action from Action plus the product, token, order and error fields named in
 * Params. Every sending method that takes a purchaseType picks one of two action codes: a 2xx code
 * in the "new" branch and a 3xx code otherwise. All sending methods except reportVerifyResult go
 * through reportFlow, which builds the Bundle and hands it to AnalyticsReport.report.
 * reportVerifyResult builds its own Bundle under a different event name. Many public methods have
 * empty bodies and send nothing.
 */
package com.bramerel.iap.report

import android.content.Context
import android.os.Bundle

import com.blankj.utilcode.util.StringUtils

object PurchaseFlowReport {

    /**
     * 金流上报-purchase_action 的取值
     */
    object Action {
        const val code110 = 110

        const val code111 = 111

        const val code112 = 112

        const val code120 = 120

        const val code210 = 210

        const val code211 = 211

        const val code212 = 212

        const val code200 = 200

        const val code201 = 201

        const val code202 = 202

        const val code221 = 221

        const val code223 = 223

        const val code222 = 222

        const val code230 = 230

        const val code231 = 231

        const val code232 = 232

        const val code242 = 242

        /**
         * newSubscriptionStart (241) and newSubscriptionDone (250) are the "new" branch codes of
         * reportAcknowledgeStart and reportPurchaseNotified, numbered among the 24x and 25x codes.
         */
        const val newSubscriptionStart = 241

        const val code240 = 240

        const val code251 = 251

        const val newSubscriptionDone = 250

        const val code252 = 252


        const val code300 = 300

        const val code301 = 301

        const val code302 = 302

        const val code303 = 303

        const val code304 = 304

        const val code310 = 310

        const val code311 = 311

        const val code312 = 312

        const val code320 = 320

        const val code321 = 321

        const val code322 = 322

        const val code330 = 330

        const val code331 = 331

        const val code332 = 332
    }

    /**
     * 金流页面-事件通用上报字段
     */
    object Params {
        /**
         * 订阅action
         */
        const val purchaseAction = "purchase_action"

        /**
         * google product type
         */

        const val productType = "product_type"

        /**
         * 产品/订阅ID
         */

        const val productId = "product_id"

        /**
         * 前半部分的purchase_token
         */

        const val purchaseToken1 = "purchase_token_1"

        /**
         * 后半部分的purchase_token
         */

        const val purchaseToken2 = "purchase_token_2"

        /**
         * google play order_id
         */

        const val orderId = "order_id"

        /**
         * 错误码
         */

        const val purchaseError = "purchase_error"

        /**
         * 错误消息
         */

        const val purchaseErrorMsg = "purchase_error_msg"
    }

    /**
     * 仅供内部引用
     */
    private fun reportFlow(
        context: Context,
        purchaseAction: Int,
        productType: String?,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseError: Int,
        purchaseErrorMsg: String?
    ) {
        // All fields except the token are written even when they are null or empty. The nulls are
        // later dropped from the AppsFlyer copy but handed to Firebase as they are. The bundle
        // goes out under ud_purchase_flow, with the desc found in UdParams.udParams, or "" when
        // the map has no entry.
        val b = Bundle().apply {
            putInt(Params.purchaseAction, purchaseAction)
            putString(Params.productType, productType)
            putString(Params.productId, productId)
            // The token is only written when StringUtils.isEmpty returns false. Otherwise both
            // token keys are left out of the bundle.
            if (!StringUtils.isEmpty(purchaseToken)) {
                // The token is cut at length / 2, so an odd length puts the extra character in the
                // second half: a 9-character token gives 4 characters in purchase_token_1 and 5 in
                // purchase_token_2.
                putString(
                    Params.purchaseToken1,
                    purchaseToken?.substring(0, purchaseToken.length / 2)
                )
                putString(Params.purchaseToken2, purchaseToken?.substring(purchaseToken.length / 2))
            }
            putString(Params.orderId, orderId)
            // purchase_error is always written as an Int, so the success paths record 0 here
            // rather than leaving the key out.
            putInt(Params.purchaseError, purchaseError)
            putString(Params.purchaseErrorMsg, purchaseErrorMsg)
        }
        AnalyticsReport.report(
            context,
            UdParams.udPurchaseFlow,
            b,
            UdParams.udParams[UdParams.udPurchaseFlow] ?: ""
        )

    }


    /**
     * Sends action 241 (newSubscriptionStart) in the "new" branch and 321 otherwise, both with
     * error 0 and an empty message.
     */
    fun reportAcknowledgeStart(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseType: String
    ) {
        if (purchaseType === "new") {
            reportFlow(
                context, Action.newSubscriptionStart,
                productType,
                productId, purchaseToken,
                orderId, 0, ""
            )
        } else {
            reportFlow(
                context, Action.code321,
                productType,
                productId, purchaseToken,
                orderId, 0, ""
            )
        }
    }


    fun reportPurchaseEntered(context: Context) {
        // No event is sent.
    }

    /**
     * Action 252 in the "new" branch carries errorCode and errorMsg; otherwise action 332 is sent.
     */
    fun reportConsumeFailed(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        errorCode: Int,
        errorMsg: String?,
        purchaseType: String
    ) {
        if (purchaseType === "new") {
            reportFlow(
                context, Action.code252,
                productType, productId, purchaseToken, orderId, errorCode, errorMsg
            )
        } else {
            reportFlow(
                context, Action.code332,
                productType,
                productId, purchaseToken,
                orderId, 0, ""
            )
        }
    }

    /**
     * Sends action 240 in the "new" branch and 320 otherwise.
     */
    fun reportConsume(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseType: String
    ) {
        if (purchaseType === "new") {
            reportFlow(context, Action.code240,
                productType,
                productId, purchaseToken, orderId, 0, ""
            )
        } else {
            reportFlow(
                context, Action.code320,
                productType,
                productId, purchaseToken,
                orderId, 0, ""
            )
        }
    }


    fun reportConnectSuccess(
        context: Context,
        purchaseError: Int,
        purchaseErrorMsg: String
    ) {
        // No event is sent.
    }


    fun reportConnectFailed(context: Context, purchaseError: Int, purchaseErrorMsg: String) {
        // No event is sent.
    }

    /**
     * Does not use reportFlow. It builds the same fields itself, with action 232 in the "new"
     * branch or 312 otherwise, and sends them as ud_pay_gp_error_info with an empty desc instead
     * of ud_purchase_flow. productType may be null here and is written as null.
     */
    fun reportVerifyResult(
        context: Context,
        productType: String?,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        errorCode: Int,
        errorMsg: String?,
        purchaseType: String
    ) {
        val purchaseAction = if (purchaseType === "new") Action.code232 else Action.code312
        val b = Bundle().apply {
            putInt(Params.purchaseAction, purchaseAction)
            putString(Params.productType, productType)
            putString(Params.productId, productId)
            // The token is split at length / 2 exactly as in reportFlow, and both token keys are
            // left out when it is null or empty.
            if (!StringUtils.isEmpty(purchaseToken)) {
                putString(
                    Params.purchaseToken1,
                    purchaseToken?.substring(0, purchaseToken.length / 2)
                )
                putString(Params.purchaseToken2, purchaseToken?.substring(purchaseToken.length / 2))
            }
            putString(Params.orderId, orderId)
            putInt(Params.purchaseError, errorCode)
            putString(Params.purchaseErrorMsg, errorMsg)
        }
        AnalyticsReport.report(context, "ud_pay_gp_error_info", b, "")
    }

    /**
     * Takes no purchaseType and always sends action 222 with the given errorCode and errorMsg.
     */
    fun reportPurchaseFailed(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
        reportFlow(
            context,
            Action.code222,
            productType,
            productId,
            purchaseToken,
            orderId, errorCode, errorMsg
        )
    }

    /**
     * Sends action 250 (newSubscriptionDone) in the "new" branch and 330 otherwise.
     */
    fun reportPurchaseNotified(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseType: String
    ) {
        if (purchaseType === "new") {
            reportFlow(
                context, Action.newSubscriptionDone,
                productType, productId, purchaseToken, orderId, 0, ""
            )
        } else {
            reportFlow(
                context, Action.code330,
                productType, productId, purchaseToken, orderId, 0, ""
            )
        }

    }

    fun reportQueryPurchasesFailed(context: Context, errorCode: Int, productId: String?, purchaseToken: String?) {
        // No event is sent.
    }

    /**
     * Sends action 251 in the "new" branch and 331 otherwise.
     */
    fun reportConsumeSuccess(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseType: String
    ) {
        if (purchaseType === "new") {
            reportFlow(
                context, Action.code251,
                productType, productId, purchaseToken, orderId, 0, ""
            )
        } else {
            reportFlow(
                context, Action.code331,
                productType, productId, purchaseToken, orderId, 0, ""
            )
        }

    }

    fun reportQueryProduct(
        context: Context,
        productType: String,
        productId: String
    ) {
        // No event is sent.
    }

    fun reportQueryProductSuccess(context: Context, productType: String, productId: String?) {
        // No event is sent.
    }

    fun reportLaunchBilling(context: Context, productType: String, productId: String?) {
        // No event is sent.
    }

    /**
     * Sends action 231 in the "new" branch and 311 otherwise; productType may be null here and is
     * then written as null.
     */
    fun reportPurchasePending(
        context: Context,
        productType: String?,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseType: String
    ) {
        if (purchaseType === "new") {
            reportFlow(
                context, Action.code231,
                productType, productId, purchaseToken, orderId, 0, ""
            )
        } else {
            reportFlow(
                context, Action.code311,
                productType, productId, purchaseToken, orderId, 0, ""
            )
        }

    }

  fun reportStartPurchase(context: Context) {
    // No event is sent.
    }

    fun reportVerifySuccess(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseType: String
    ) {
        // No event is sent.
    }

    fun reportQueryProductFailed(
        context: Context,
        productType: String,
        productId: String?,
        purchaseError: Int,
        purchaseErrorMsg: String?
    ) {
        // No event is sent.
    }

    fun reportNoPurchases(context: Context, productType: String) {
        // No event is sent.
    }

    fun reportLaunchBillingSuccess(
        context: Context,
        productType: String,
        productId: String?
    ) {
        // No event is sent.
    }

    fun reportLaunchBillingFailed(
        context: Context,
        productType: String,
        productId: String?,
        purchaseError: Int,
        purchaseErrorMsg: String?
    ) {
        // No event is sent.
    }

    /**
     * Sends action 221 in the "new" branch and 302 otherwise.
     */
    fun reportPurchaseStart(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseType: String
    ) {
        if (purchaseType === "new") {
            reportFlow(
                context, Action.code221,
                productType, productId, purchaseToken, orderId, 0, ""
            )
        } else {
            reportFlow(
                context, Action.code302,
                productType, productId, purchaseToken, orderId, 0, ""
            )
        }
    }

    /**
     * Sends action 242 with errorCode and errorMsg in the "new" branch, and 322 otherwise.
     */
    fun reportPurchaseReset(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        errorCode: Int,
        errorMsg: String?,
        purchaseType: String
    ) {
        if (purchaseType === "new") {
            reportFlow(
                context, Action.code242,
                productType, productId, purchaseToken, orderId, errorCode, errorMsg
            )
        } else {
            reportFlow(
                context, Action.code322,
                productType, productId, purchaseToken, orderId, 0, ""
            )
        }
    }

    /**
     * Sends action 230 in the "new" branch and 310 otherwise.
     */
    fun reportPurchased(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseType: String
    ) {
        if (purchaseType === "new") {
            reportFlow(
                context, Action.code230,
                productType, productId, purchaseToken, orderId, 0, ""
            )
        } else {
            reportFlow(
                context, Action.code310,
                productType, productId, purchaseToken, orderId, 0, ""
            )
        }
    }

    /**
     * Sends action 300 with an empty product, token and order. The empty token leaves out both
     * token keys, while product_id and order_id are still sent as empty strings.
     */
    fun reportQueryPurchases(context: Context, productType: String) {
        reportFlow(
            context, Action.code300,
            productType,
            "", "", "", 0, ""
        )
    }
}
