/*
 * Builds and sends the analytics event ud_purchase_page for actions on the purchase page. Each
 * event is tagged with the page's current entrance, kind and event strings, plus any extras
 * callers have set. Callers set pageEntrance, pageKind, pageEvent and putExtra before calling
 * logPage or its wrappers report, reportProduct and logError, and these values stay in the object
 * until changed or cleared. logPage also keeps a count of page shows in PreferenceStore, so the
 * count survives restarts. Through EventReporter it sends uac_show_purchase_2 on the second show
 * and uac_launch_purchase_flow on a purchase click.
 */
package com.bramerel.iap.report

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.bramerel.cache.storage.StorageManager as PreferenceStore
import com.bramerel.iap.report.AnalyticsReport as EventReporter

/**
 * 内购页面相关打点统计
 */
object PurchasePageReporter {

    /**
     *  ACTION 日志事件类型
     *  打点:
     *  1.页面表现:
     *  - 弹窗 弹出 10
     *  - 切换产品 20
     *  - 点击购买 30
     *  - 购买成功 31
     *  - 购买失败 32
     *  - 购买取消 34
     *  - 发生错误 35
     *  - 点击恢复 40
     *  - 恢复成功 41
     *  - 恢复失败 42
     *  - 隐私点击 51
     *  - 条款点击 52
     *  - 点击关闭 50
     */

    //  当前页面 统计信息 统计当前页面 展示次数 统计切换折扣 页面进入 购买状态等
    private var pageShowCount: Int = 0
    /**
     * Set once uac_show_purchase_2 has been sent; it is held only in memory, unlike the stored
     * show count.
     */
    var purchaseShown: Boolean = false

    var pageEntrance = "" //页面展示入口
    /** The purchase page's name for pageEntrance. */
    var sCurrentOpenPurchaseSource by ::pageEntrance
    var pageKind = ""     //展示页面类型
    var pageEvent = ""


    /**
     * 页面事件操作
     * 10 -页面展示 20 切换商品
     * 30-点击购买 31-购买成功 32-购买失败 34-用户取消 35发生了错误
     * 40-点击恢复 41-恢复成功 42-恢复失败 50-页面关闭 51点击隐私政策 52-点击用户协议
     */
    object Action {
        /**
         * These integers are sent as page_action. The action text comes from actionNames, which
         * has no entry for ACTION_21, ACTION_22, ACTION_33, ACTION_53 or ERROR, so those send
         * page_action alone.
         */
        const val PAGE_SHOW = 10
        const val CHANGE_PRODUCT = 20
        const val ACTION_21 = 21
        const val ACTION_22 = 22
        const val CLICK_PURCHASE = 30
        const val PURCHASE_SUCCESS = 31
        const val PURCHASE_FAIL = 32
        const val USER_CANCEL = 34
        const val CLICK_RESTORE = 40
        const val RESTORE_SUCCESS = 41
        const val RESTORE_FAIL = 42
        const val CLOSE_PAGE = 50
        const val ACTION_33 = 33
        const val CLICK_POLICY = 51
        const val ACTION_53 = 53
        const val CLICK_USER_TERMS = 52
        const val ERROR = 35

    }

    /**
     * 返回内购操作中具体的取的值
     * page_error 错误码
     * page_error_msg 错误信息
     * page_entrance 展示内购页面的来源
     * page_kind 页面分类
     * page_action 行为分类
     */
    object Key {
        const val PAGE_ENTRANCE = "page_entrance"
        const val PAGE_KIND = "page_kind"
        const val PAGE_EVENT = "page_event"
        const val PAGE_ACTION = "page_action"
        const val PRODUCT_ID = "product_id"
        const val PRODUCT_TYPE = "product_type"
        const val PAGE_ERROR = "page_error"
        const val PAGE_ERROR_MSG = "page_error_msg"
        const val ACTION = "action"
    }

    object ProductType {
        const val SUBS = "subs"
        const val INAPP = "inapp"
    }


    /**
     * 打点 统计
     * @param context 上下文
     * @param action 页面事件操作
     * @param productType 商品类型
     * @param product_id   商品id
     * @param error_code     错误码
     * @param error_message  错误信息
     */
    fun logPage(
        context: Context,
        action: Int,
        productType: String = "",
        product_id: String? = "",
        error_code: Int = -1,
        error_message: String? = ""
    ) {
        val param = Bundle()
        param.putInt(Key.PAGE_ACTION, action)
        // A show reads the stored count, adds one, writes it back and reads it again. The second
        // show ever sees 2 and, if purchaseShown is still false, sends uac_show_purchase_2 once;
        // the third sees 3 and sends nothing.
        if (action == Action.PAGE_SHOW) {
            if (pageEntrance.isNotEmpty()) {
            }
            //弹出页面+1 页面显示次数+1
            savePageShowCount(loadPageShowCount() + 1)
            //第二次展示时上报一次
            if (loadPageShowCount() == 2 && !purchaseShown) {
                showPurchaseTwo(context)
                purchaseShown = true
            }
        }

        //点击购买 上报启动购买流程
        if (action == Action.CLICK_PURCHASE) {
            // A purchase click sends uac_launch_purchase_flow with the product id before the page
            // event itself is reported.
            launchPurchaseFlow(context, product_id)
        }

        param.putString(Key.PAGE_ENTRANCE, pageEntrance)
        param.putString(Key.PAGE_KIND, pageKind)
        param.putString(Key.PAGE_EVENT, pageEvent)
        val mAction = actionNames[action]
        if (!mAction.isNullOrEmpty()) {
            param.putString(Key.ACTION, mAction)
        }
        // Both product keys are written when either value is non-empty, so a call with only an id
        // still sends an empty product_type.
        if (!TextUtils.isEmpty(productType) || !TextUtils.isEmpty(product_id)) {
            param.putString(Key.PRODUCT_TYPE, productType)
            param.putString(Key.PRODUCT_ID, product_id)
        }
        // Error keys depend on the message as well as the code. logError with a non-empty message
        // sends page_error -1, while an empty message with code -1 sends no error keys.
        if (!TextUtils.isEmpty(error_message) || error_code > 0) {
            param.putInt(Key.PAGE_ERROR, error_code)
            param.putString(Key.PAGE_ERROR_MSG, error_message)
        }

        /**
         * 添加附加参数
         */
        if (extras.isNotEmpty()) {
            // Extras are written after the fixed keys, so an extra named page_entrance replaces
            // that value. They stay in the map for every later event until clearExtras.
            for ((key, value) in extras) {
                param.putString(key, value)
            }
        }

        EventReporter.report(context, "ud_purchase_page", param)

    }

    /** The purchase page's calls: a page action, or one naming the product it concerns. */
    fun report(context: Context, action: Int) = logPage(context, action)

    fun reportProduct(context: Context, action: Int, productType: String, productId: String?) =
        logPage(context, action, productType, productId)

    /**
     * 内购事件动作
     */
    val actionNames = mutableMapOf<Int, String>(
        Action.PAGE_SHOW to "10_page_show", //显示内购
        Action.CHANGE_PRODUCT to "20_change_product",
        Action.CLICK_PURCHASE to "30_click_purchase",
        Action.PURCHASE_SUCCESS to "40_purchase_success",
        Action.PURCHASE_FAIL to "41_purchase_fail",
        Action.USER_CANCEL to "42_user_cancel",
        Action.CLICK_RESTORE to "50_click_restore",
        Action.RESTORE_SUCCESS to "51_restore_success",
        Action.RESTORE_FAIL to "52_restore_fail",
        Action.CLICK_POLICY to "60_click_policy",
        Action.CLICK_USER_TERMS to "61_click_user_terms",
        Action.CLOSE_PAGE to "70_close_page"
    )

    /**
     * 页面展示次数
     */
    private fun savePageShowCount(pageShowCount: Int) {
        // The stored count, not the pageShowCount field, is what logPage reads back.
        PreferenceStore.putInt("sp_iap_show_purchase_page_count", pageShowCount)
        this.pageShowCount = pageShowCount
    }

    /**
     * 页面展示次数
     */
    private fun loadPageShowCount(): Int {
        return PreferenceStore.getInt("sp_iap_show_purchase_page_count", 0)
    }

    /**
     * 内购页面打点附加参数
     */
    val extras = mutableMapOf<String, String>()

    /**
     * 添加附加参数
     */
    fun putExtra(key: String, value: String) {
        extras[key] = value
    }

    fun clearExtras() {
        extras.clear()
    }

    /**
     * 记录错误
     */
    fun logError(context: Context, errorMsg: String) {
        return logPage(
            context,
            Action.ERROR,
            "",
            "",
            error_code = -1,
            error_message = errorMsg
        )

    }

    /**
     * 上报启动内购流程
     */
    private fun launchPurchaseFlow(context: Context, product_id: String?) {
        val params = Bundle()
        params.putString("sku_id", product_id)
        EventReporter.report(
            context,
            "uac_launch_purchase_flow",
            params,
            UdParams.udParams["uac_launch_purchase_flow"] ?: ""
        )
    }

    /**
     * 第二次展示内购页面
     */
    private fun showPurchaseTwo(context: Context) {
        EventReporter.report(
            context,
            "uac_show_purchase_2",
            Bundle(),
            UdParams.udParams["uac_show_purchase_2"] ?: ""
        )
    }
}
