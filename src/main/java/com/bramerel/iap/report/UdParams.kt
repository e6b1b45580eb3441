/*
 * Holds the event names that the purchase reporters pass to AnalyticsReport.report. udParams is a
 * shared mutable map from event name to the desc string those reporters look up; it starts empty,
 * and each lookup falls back to "" for a missing key.
 */
package com.bramerel.iap.report

/**
 * 上报事件名
 */
object UdParams {
    //  启动所选购买类型的计费流程
    const val uacLaunchPurchaseFlow = "uac_launch_purchase_flow"

    //  展示所选的购买订阅类型
    const val uacShowPurchase2 = "uac_show_purchase_2"

    //  购买(用户付钱)
    const val uacPay = "uac_pay"

    // 购买(不管用户付了钱没有)
    const val uacPurchase = "uac_purchase"

    // 金额减半后上报
    const val uacRealPurchase = "uac_real_purchase"

    // 付款页面
    const val udPurchasePage = "ud_purchase_page"

    // 购买过程
    const val udPurchaseFlow = "ud_purchase_flow"

    // 内购
    const val udIap = "ud_iap"

    // 试用/订阅
    const val udSub = "ud_sub"

    const val udFunnel = "ud_funnel"


    /** ud 付款参数*/
    var udParams: MutableMap<String, String> = mutableMapOf()
}
