/*
 * Provides the purchase configuration, keeping it in memory and in key-value storage, fetching a
 * fresh copy from the server at most once per eight-hour window, and falling back to a bundled
 * asset. getPurchaseConfig reads memory first, then the stored copy, then the asset.
 * updatePurchaseConfigFromServer posts a request and hands the response to handleConfigResponse,
 * which splits the items by purchase type and sends each group to IapManager for price loading.
 * When each price load calls back, the config is stored and pushed to registered listeners. The
 * state lives in one singleton object, so all callers share one config, one listener list and one
 * lifetime id list.
 */
package com.bramerel.iap

import android.content.Context

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.iap.listener.OnFinishListener
import com.bramerel.iap.server.response.purchase.PurchaseConfigResponse
import com.bramerel.iap.server.response.purchase.PurchaseItem
import com.bramerel.networklibrary.http.librequest.BaseRequest
import com.bramerel.networklibrary.http.librequest.HttpRequester as HttpManager
import com.bramerel.networklibrary.http.librequest.HttpResult as ApiResponse
import com.bramerel.networklibrary.initializer.config.NetworkConfig as ConfigHolder
import com.bramerel.cache.storage.storage.file.DiskFileUtils

import java.util.ArrayList

object IapPurchaseConfigHelper {

    /**
     * Listeners receive the config each time a price load calls back; addListener skips a listener
     * that is already present.
     */
    private val listeners = mutableListOf<OnFinishListener<PurchaseConfigResponse>>()

    private val lifetimeIds: ArrayList<String> = ArrayList()
    private var forceRefresh: Boolean = false
    private var cachedConfig: PurchaseConfigResponse? = null

    /**
     * The window is 8 × 60 × 60 × 1000 = 28,800,000 ms, which fits in an Int.
     */
    private const val CACHE_DURATION_MS: Int = 8 * 60 * 60 * 1000

    private const val PURCHASE_CONFIG_FILE = "iap_purchase_config.json"

    fun addListener(listener: OnFinishListener<PurchaseConfigResponse>) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun getPurchaseConfig(): PurchaseConfigResponse {
        cachedConfig?.let { return it }
        val remoteConfig = CacheStorage.get("sp_iap_purchase_config_data", PurchaseConfigResponse(), PurchaseConfigResponse::class.java)
        // A stored config counts only when its default purchase page list has items; an empty
        // default list falls through to the asset.
        if (remoteConfig.purchasePageBean.default.purchaseList.isNotEmpty()) {
            cachedConfig = remoteConfig
            return remoteConfig
        }
        return loadDefaultConfigFromAsset()
    }

    fun getLifetimeProductIds(): ArrayList<String> {
        // The list is filled only while it is empty, so the ids come from whichever config is read
        // first. Types other than "lifetime" are skipped, and an id that appears in two sections
        // is added twice.
        if (lifetimeIds.isEmpty()) {
            val config = getPurchaseConfig()
            config.purchasePageBean.default.purchaseList.forEach { if (it.type == "lifetime") lifetimeIds.add(it.productId) }
            config.purchasePageBean.holiday.purchaseList.forEach { if (it.type == "lifetime") lifetimeIds.add(it.productId) }
            config.purchasePageBean.newUser.purchaseList.forEach { if (it.type == "lifetime") lifetimeIds.add(it.productId) }
        }
        return lifetimeIds
    }

    fun getCachedPurchaseItem(): PurchaseItem? = CacheStorage.get(IapSpKeys.purchasedItemInfo, null, PurchaseItem::class.java)

    fun removeListener(listener: OnFinishListener<PurchaseConfigResponse>) {
        listeners.remove(listener)
    }

    fun updatePurchaseConfigFromServer(context: Context) {
        // The time check runs before the network check, so with no connection nothing is saved and
        // a later call tries again.
        if (!shouldRefresh()) return
        if (!NetworkUtils.isConnected()) return

        val url = "${ConfigHolder.baseUrl}/prod/api/subscription/cfg"
        val request = BaseRequest()
        HttpManager.getInstance().postJson<PurchaseConfigResponse>(url, request, PurchaseConfigResponse::class.java) { response ->
            handleConfigResponse(response)
        }
    }

    fun savePurchaseItem(item: PurchaseItem) {
        CacheStorage.put(IapSpKeys.purchasedItemInfo, item)
    }

    fun setForceRefresh(force: Boolean) {
        forceRefresh = force
    }

    private fun handleConfigResponse(response: ApiResponse<PurchaseConfigResponse>) {
        // A nonzero code or missing data leaves memory, storage and the update time unchanged.
        if (response.code != 0 || response.data == null) return

        val config = response.data
        val allItems = ArrayList<PurchaseItem>().apply {
            addAll(config.popUpBean.default.purchaseList)
            addAll(config.popUpBean.newUser.purchaseList)
            addAll(config.popUpBean.holiday.purchaseList)
            addAll(config.purchasePageBean.default.purchaseList)
            addAll(config.purchasePageBean.newUser.purchaseList)
            addAll(config.purchasePageBean.holiday.purchaseList)
            addAll(config.randomDiscountBean.purchaseList)
        }

        // Items whose purchaseIapType is neither "inapp" nor "subs" land in neither list and get
        // no price lookup.
        val consumables = ArrayList<PurchaseItem>().apply { allItems.forEach { if (it.purchaseIapType == "inapp") add(it) } }
        val subscriptions = ArrayList<PurchaseItem>().apply { allItems.forEach { if (it.purchaseIapType == "subs") add(it) } }

        // Each of the two price loads stores and dispatches the same config when it calls back, so
        // one response can reach listeners twice.
        IapManager.loadProductPrices(consumables) { _, _ ->
            cachedConfig = config
            CacheStorage.putSync("sp_iap_purchase_config_data", config, true)
            dispatchConfig(config)
        }

        IapManager.loadProductPrices(subscriptions) { _, _ ->
            cachedConfig = config
            CacheStorage.putSync("sp_iap_purchase_config_data", config, true)
            dispatchConfig(config)
        }

        // The time is saved right after both price loads start, without waiting for their
        // callbacks.
        saveLastUpdateTime()
    }

    private fun dispatchConfig(config: PurchaseConfigResponse) {
        listeners.forEach { it.onFinish(config) }
    }

    private fun lastUpdateTime(): Long = CacheStorage.getLong(IapSpKeys.updateConfigTime, 0L)

    private fun saveLastUpdateTime() {
        CacheStorage.put(IapSpKeys.updateConfigTime, System.currentTimeMillis())
    }

    // Refresh when forced or when the last update is older than eight hours.
    private fun shouldRefresh(): Boolean {
        if (forceRefresh) return true
        // With no saved time the stored value is 0, so the age equals the current epoch time and a
        // refresh runs.
        val cacheAge = System.currentTimeMillis() - lastUpdateTime()
        return cacheAge > CACHE_DURATION_MS
    }

    // Falls back to the bundled asset config; a parse failure yields an empty config.
    private fun loadDefaultConfigFromAsset(): PurchaseConfigResponse {
        val json = DiskFileUtils.readAssetAsString(IapManager.appContext(), PURCHASE_CONFIG_FILE)
        // An empty asset string raises an exception instead of returning an empty config.
        if (json.isEmpty()) {
            throw YoloIapException("DefaultPurchaseConfig is null,please init!!!")
        }
        return try {
            GsonUtils.fromJson(json, PurchaseConfigResponse::class.java)
        } catch (e: Throwable) {
            PurchaseConfigResponse()
        }
    }
}
