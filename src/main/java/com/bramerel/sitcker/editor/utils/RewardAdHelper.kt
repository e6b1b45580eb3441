/*
 * Shows a rewarded ad for a scene through AdManager and reports the reward through adCallBack.
 * When AdManager reports no ad ready, it starts a load and checks the scene at once: if an ad is
 * ready it is shown, and if not, adNotAvailableCallBack runs and a toast appears. Otherwise the ad
 * is shown straight away with a close handler. adCallBack only ever receives true, and only from
 * onAdRewarded, so closing without a reward calls neither callback.
 */
package com.bramerel.sitcker.editor.utils

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.bramerel.handler.handler.AdManager
import com.bramerel.sitcker.editor.R
import listener.AdShowCallback
import listener.RewardAdCallback

object RewardAdHelper {

    fun showRewardAd(
        activity: Activity,
        adScenes: String,
        adNotAvailableCallBack: (() -> Unit),
        adCallBack: ((showAd: Boolean) -> Unit)
    ) {
        if (!AdManager.isAnyAdReady(activity.applicationContext)) {
            AdManager.loadAd(
                activity,
                adScenes
            )
            // The readiness check follows loadAd at once, so this path shows an ad only if
            // AdManager already reports it ready when loadAd returns.
            if (AdManager.isAdReady(activity.applicationContext, adScenes)) {
                // This path passes null as the close handler with a RewardAdCallback; the other
                // path passes onRewardAdClosed with an AdShowCallback.
                AdManager.showRewarded(
                    activity,
                    adScenes,
                    null,
                    object : RewardAdCallback() {


                        override fun onAdClosed(
                            p0: String?,
                            p1: String?,
                            p2: String?
                        ) {
                        }

                        override fun onAdRewarded(p0: String?, p1: String?, p2: String?) {
                            adCallBack.invoke(true)
                        }

                        override fun onAdShown(p0: String?, p1: String?, p2: String?) {
                        }
                    })
            } else {
                // After this call adCallBack is never invoked for this request.
                adNotAvailableCallBack.invoke()
                ToastUtils.showShort(activity.getString(R.string.watchad_actvity_no_reward_cache_ad))
            }
        } else {
            AdManager.showRewarded(
                activity, adScenes, this::onRewardAdClosed,
                object : AdShowCallback() {
                    override fun onAdClosed(
                        p0: String?,
                        p1: String?,
                        p2: String?
                    ) {
                    }

                    override fun onAdShown(p0: String?, p1: String?, p2: String?) {
                    }

                    override fun onAdClicked(
                        p0: String?,
                        p1: String?,
                        p2: String?
                    ) {
                    }

                    override fun onAdRewarded(p0: String?, p1: String?, p2: String?) {
                        adCallBack.invoke(true)
                    }

                    override fun onAdLoadFailed(
                        p0: String?,
                        p1: String?,
                        p2: String?
                    ) {
                    }
                })
        }
    }

    /** The name the template tab calls [showRewardAd] by. */
    fun showUnlockAd(activity: Activity, adScenes: String, adNotAvailableCallBack: () -> Unit, adCallBack: (showAd: Boolean) -> Unit) =
        showRewardAd(activity, adScenes, adNotAvailableCallBack, adCallBack)

    /**
     * Does nothing. It is passed as a function reference to showRewarded, so its parameters must
     * keep matching the close-handler type that AdManager expects.
     */
    private fun onRewardAdClosed(
        adShowSuc: Boolean,
        adCacheTime: Long,
        adShowTime: Long,
        topActivity: Activity?
    ) {

    }
}
