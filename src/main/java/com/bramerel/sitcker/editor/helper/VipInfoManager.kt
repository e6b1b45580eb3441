/*
 * Tracks whether the user holds a VIP subscription, keeping the flag both in storage and in one
 * LiveData, and turning ads off while it is true. The flag is set from two sources: the purchase
 * helper's finish listener and a server status request handled by handleVipResponse. initialize
 * should run first, registering the listener, resending pending orders and forcing a request;
 * later requests are limited to one in flight and at most one per two minutes unless forced.
 */
package com.bramerel.sitcker.editor.helper

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bramerel.cache.storage.StorageManager as SpStorage
import com.bramerel.editor.AdSdk as EditorState
import com.bramerel.iap.IapVipStatusHelper
import com.bramerel.iap.listener.ResultListener
import com.bramerel.iap.server.response.VipStatusResponse
import com.bramerel.networklibrary.http.librequest.BaseRequest
import com.bramerel.networklibrary.http.librequest.HttpRequester as RequestManager
import com.bramerel.networklibrary.http.librequest.HttpResult as TaskResponse
import com.bramerel.sitcker.editor.constants.StorageKeys
import com.bramerel.networklibrary.http.librequest.constants.ApiConstants as ApiUrls
import com.bramerel.base.report.AnalyticsReporter as InstallTracker
import markers.PublicApi

/**
 * VIP信息管理器
 * 负责缓存、获取和应用VIP状态
 */
object VipInfoManager {
    private val tag = VipInfoManager::class.java.simpleName

    /**
     * Server expiry of the current VIP, or -1 when not VIP, at level 40, or not yet fetched.
     */
    var expireTime = -1L

    /**
     * Created on first use and seeded from the stored flag; every public accessor below returns
     * this same instance.
     */
    private val vipStateLazy = lazy {
        MutableLiveData(
            SpStorage.getBoolean(
                StorageKeys.purchaseSubVipKey,
                false
            )
        )
    }

    private val vipStateLiveData: MutableLiveData<Boolean>
        get() = vipStateLazy.value

    val vipLiveData: LiveData<Boolean>
        get() = vipStateLiveData

    /** The screens read the same live data under these names too. */
    fun vipLiveData(): LiveData<Boolean> = vipStateLiveData
    val vipState: LiveData<Boolean> get() = vipStateLiveData
    fun vipState(): LiveData<Boolean> = vipStateLiveData
    val vipStatus: LiveData<Boolean> get() = vipStateLiveData
    fun vipStatus(): LiveData<Boolean> = vipStateLiveData
    fun isVipLiveData(): LiveData<Boolean> = vipStateLiveData
    fun vipFlow(): LiveData<Boolean> = vipStateLiveData

    private var vipStatusListener = ResultListener<Boolean> {
        updateLocalVipState(it[0])
        EditorState.setAdEnabled(!it[0])
    }

    /**
     * Writes and notifies only when the stored flag differs, so repeating the same value emits
     * nothing; setValue requires the main thread.
     */
    private fun updateLocalVipState(purchaseSubVip: Boolean) {
        if (SpStorage.getBoolean(StorageKeys.purchaseSubVipKey, false) != purchaseSubVip) {
            SpStorage.putBoolean(StorageKeys.purchaseSubVipKey, purchaseSubVip)
            vipStateLiveData.setValue(purchaseSubVip)
            InstallTracker.setVipStatus(isVip())
            "修改VIP状态:$purchaseSubVip"
        }
    }

    private var requesting = false
    private var lastRequestTime = 0L
    /**
     * requesting is cleared on any response, but lastRequestTime moves only on code 0, so a failed
     * call starts no two-minute wait and leaves the flag unchanged.
     */
    private fun handleVipResponse(response: TaskResponse<*>) {
        requesting = false
        if (response.code == 0) {
            lastRequestTime = System.currentTimeMillis()
            expireTime =
                if ((response.data as VipStatusResponse).isVip && (response.data as VipStatusResponse).vipLevel != 40) {
                    (response.data as VipStatusResponse).expireTime
                } else {
                    -1L
                }

            applyVipState((response.data as VipStatusResponse).isVip)
        }
    }


    fun initialize(context: Context) {
        IapVipStatusHelper.addFinishListener(vipStatusListener)
        IapVipStatusHelper.resendPendingOrder(context)
        requestVipStatus(force = true)
    }

    fun isVip():Boolean{
        return vipLiveData.value ?: SpStorage.getBoolean(StorageKeys.purchaseSubVipKey, false)
    }

    /**
     * Ads are enabled exactly when the flag is false.
     */
    fun applyVipState(localVip: Boolean) {
        if (localVip) {
            updateLocalVipState(true)
            EditorState.setAdEnabled(false)
        } else {
            updateLocalVipState(false)
            EditorState.setAdEnabled(true)
        }
    }

    @PublicApi
    fun requestVipStatus(force: Boolean = false) {
        if (requesting){
            return
        }

        // 2 * 60 * 1000 = 120000 ms; e.g. a non-forced call 90 s after the last success returns,
        // while one at 130 s proceeds. lastRequestTime starts at 0, so the first call always
        // passes this check.
        if (System.currentTimeMillis() - lastRequestTime < 2 * 60 * 1000 && !force) {
            return
        }

        requesting = true

        RequestManager.getInstance().postJson<VipStatusResponse>(ApiUrls.VIP_STATUS,
            BaseRequest(), VipStatusResponse::class.java, ::handleVipResponse)
    }

    @PublicApi
    fun refreshVipStatus() {
        this.requestVipStatus()
    }
}
