/*
 * Decides ad behaviour from the SIM's country code (MCC) and the ad SDK's state. Country checks
 * read the MCC on each call, except shouldDelayClose, which caches its first answer in
 * cachedResult. Reward readiness needs both the SDK's ad switch and a loaded ad. handleAdAction
 * keeps a per-key counter in cache storage and shows interstitials only on certain calls,
 * depending on the action mode.
 */
package com.bramerel.sitcker.editor.ad

import com.bramerel.editor.AdSdk
import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.editor.util.DeviceUtil as SimUtils
import com.bramerel.handler.handler.InterstitialAdLoader as AdHelper
import com.bramerel.networklibrary.common.util.MccCountry as MccUtils
import com.bramerel.sticker.editor.base.app.BaseApplication

object AdShowManager {

    private val AdShowConfig: AdShowConfig by lazy { AdShowConfig() }

    private val specialMccList: List<String> = arrayListOf(
            "621", "404", "405", "510", "310", "311", "312", "313", "314", "315", "316", "724",
            "420", "424", "419"
        )

    private val adCloudSpecialMCC: ArrayList<String> by lazy {
        arrayListOf(
            "310", "311", "312", "313", "314", "315", "316",
            "655",
            "221", "412", "637", "412", "525"
        )
    }

    private val usCountry = listOf("US")

    private val restrictedCountries = listOf("IN", "BD", "PK", "NP", "LK", "BT", "AF", "MV")

    val isAdsEnabled: Boolean
        get() = AdSdk.isAdAvailable()

    /**
     * Null until shouldDelayClose first runs; after that, its answer is reused for the rest of the
     * process, even if the SIM changes.
     */
    private var cachedResult: Boolean? = null

    /**
     * Re-reads the MCC on every access and compares it by string equality with each entry of
     * adCloudSpecialMCC.
     */
    val isAdCloudSpecialMcc : Boolean
        get() {
            val mcc = SimUtils.getMcc(BaseApplication.appContext)
            return adCloudSpecialMCC.any {
                it == mcc
            }
        }

    /**
     * Converts the SIM's MCC to a country code through MccCountry, then reports whether that code
     * is in restrictedCountries.
     */
    fun isRestrictedCountry(): Boolean {
        val mccUtils = MccUtils
        return restrictedCountries.contains(
            mccUtils.getCountry(
                SimUtils.getMcc(
                    BaseApplication.appContext
                )
            )
        )
    }

    /**
     * Picks one of two handlers from the SDK's answer at call time.
     */
    fun dispatchAdState() {
        if (isAdsEnabled) {
            onAdsEnabled()
        } else {
            onAdsDisabled()
        }
    }


    private fun onAdsEnabled() {

    }

    private fun onAdsDisabled() {
    }


    /**
     * Returns true only when an ad was ready and the show interval had passed. showAd still runs
     * on every showing path, so the result, not the callback, tells whether those conditions held.
     * count is the stored value for showAdKey plus one, and it is written back only on the paths
     * that put it.
     */
    private fun handleAdAction(
        action: Int,
        showAdKey: String,
        showAd: () -> Unit
    ): Boolean {
        var ret = false
        val count = CacheStorage.getInt(showAdKey, 0) + 1

        when (action) {
            // Mode 0 shows nothing, stores nothing and returns false.
            0 -> {}
            // Mode 1 never reads or writes the counter.
            1 -> {
                if (AdHelper.isAnyAdReady(BaseApplication.appContext) && AdHelper.isShowIntervalExpired()) {
                    showAd()
                    ret = true
                } else {
                    showAd()
                }
            }

            // show ad on odd counts
            2 -> {
                // Example: stored 0 gives count 1, so this path runs; stored 1 gives count 2,
                // which is only saved. If no ad is ready, the count isn't saved, so the next call
                // repeats the same odd count.
                if (count % 2 == 1) {
                    val ok = AdHelper.isAnyAdReady(BaseApplication.appContext)
                    val too = AdHelper.isShowIntervalExpired()
                    "adAvailable=${ok}"
                    "isAdShowTime=${too}"

                    if (AdHelper.isAnyAdReady(BaseApplication.appContext) && AdHelper.isShowIntervalExpired()) {
                        CacheStorage.putInt(showAdKey,count)
                        showAd()
                        ret = true
                    } else {
                        showAd()
                    }
                } else {
                    CacheStorage.putInt(showAdKey,count)
                }
            }

            3 -> {
                // Shows on the first call and on even counts, and only saves on odd counts from 3:
                // counts 1 and 2 show, 3 saves, 4 shows.
                if (count != 1 && count % 2 != 0) {
                    CacheStorage.putInt(showAdKey,count)
                } else {
                    if (AdHelper.isAnyAdReady(BaseApplication.appContext) && AdHelper.isShowIntervalExpired()) {
                        CacheStorage.putInt(showAdKey,count)
                        showAd()
                        ret = true
                    } else {
                        showAd()
                    }
                }
            }

            // Counts 1 and 2 are only saved, and count 3 tries to show. When no ad is ready the
            // count isn't saved, so the next call sees the same count again.
            4 -> {
                // skip first time
                if (count != 1 && count % 2 == 1) {
                    if (AdHelper.isAnyAdReady(BaseApplication.appContext) && AdHelper.isShowIntervalExpired()) {
                        showAd()
                        CacheStorage.putInt(showAdKey,count)
                        ret = true
                    } else {
                        showAd()
                    }
                } else {
                    CacheStorage.putInt(showAdKey,count)
                }
            }

            else -> {
                // Any other mode behaves like mode 1.
                if (AdHelper.isAnyAdReady(BaseApplication.appContext) && AdHelper.isShowIntervalExpired()) {
                    showAd()
                    ret = true
                } else {
                    showAd()
                }
            }
        }
        return ret
    }

    /** Whether a rewarded unlock can be offered now: ads are on for this install and an ad is loaded. */
    fun isRewardReady(): Boolean =
        isAdsEnabled && com.bramerel.handler.handler.AdManager.isAnyAdReady(BaseApplication.appContext)

    /** The name the template list calls [isRewardReady] by. */
    fun canShowRewardAd() = isRewardReady()

    /** The name the template tab calls [isRewardReady] by. */
    fun isAdAvailable() = isRewardReady()

    /** Whether the purchase page holds its close button back: for SIMs of [specialMccList], read once. */
    fun shouldDelayClose(): Boolean =
        cachedResult ?: specialMccList.contains(SimUtils.getMcc(BaseApplication.appContext)).also { cachedResult = it }
}
