package com.bramerel.iap.report

/**
 * The entrance the purchase page was last opened from, sent with the purchase reports.
 */
object PurchaseSource {
    private var source: String = ""

    fun setSource(from: String) {
        source = from
    }

    fun openSource(): String = source
}
