/*
 * Keys for stored purchase state: IapVipStatusHelper writes the order info and product details
 * keys before verifying, and clears the order info and notify status keys when the server returns
 * 0, 81 or 82.
 */
package com.bramerel.iap

object IapSpKeys {
    const val purchaseConfigKey = "sp_iap_purchase_config_data"

    /**
     * 本地保存的商品信息
     */
    const val productDetailsKey = "sp_iap_un_notify_product_details_str"

    /**
     * SP 键：购买页展示次数
     */
    const val showPurchasePageCountKey = "sp_iap_show_purchase_page_count"

    /**
     * 本地保存的 上报给服务器的 订单相关信息
     */
    const val serverOrderInfoKey = "sp_iap_un_notify_server_order_info_str"

    /**
     * 是否已经通知服务器
     */
    const val notifyStatusKey = "sp_iap_notify_status"

    var purchasedItemInfo = "sp_iap_purchased_item_info"
    var updateConfigTime = "sp_iap_update_config_time"
}
