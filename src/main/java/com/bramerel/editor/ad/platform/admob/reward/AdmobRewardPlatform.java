/*
 * Loads and shows AdMob rewarded ads. loadAd requests the unit and reports start, success, no-fill
 * or failure through AdReporter along with the elapsed time. A loaded ad is wrapped in a
 * RewardAdBean, stamped with its load time and handed to the request listener. The bean is later
 * checked with isAvailable and shown with show, which routes AdMob's full-screen events to both
 * the reporter and the show listener.
 */
package com.bramerel.editor.ad.platform.admob.reward;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.bramerel.editor.ad.bean.AdCacheBean;
import com.bramerel.editor.ad.platform.AdLoader;
import com.bramerel.editor.ad.report.AdReporter;
import com.bramerel.editor.cloud.CloudConfigManager;

import java.util.UUID;

import listener.AdRequestListener;
import listener.AdShowListener;
import listener.RewardShowListener;

/**
 * Loads one AdMob rewarded unit. A loaded ad goes to the request listener as a {@link RewardAdBean};
 * a failed load goes to its onAdFailed.
 */
public class AdmobRewardPlatform extends AdLoader {

    @Override
    public void loadAd(@NonNull final Context context, final AdRequestListener requestListener, final String functionKey) {
        final String adUnitId = getAdUnitId();
        // With no unit id, nothing is reported and the request listener hears nothing, neither a
        // load nor a failure.
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }
        // One random id per load ties the start and result reports together. The bean stores it
        // through setPlacementId, and the show reports pass getPlacementId().
        final String requestId = UUID.randomUUID().toString();
        // Report durations are measured from this point, in milliseconds.
        final long startTime = System.currentTimeMillis();
        AdReporter.reportLoadStart("admob", context, adUnitId, getPlacement(), requestId, functionKey);
        RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                AdReporter.reportLoadSuccess("admob", context, adUnitId, getPlacement(),
                        System.currentTimeMillis() - startTime, requestId, functionKey);
                RewardAdBean bean = new RewardAdBean();
                bean.setAd(rewardedAd);
                bean.setAdUnitId(adUnitId);
                bean.setPlacementId(requestId);
                bean.setSortIndex(getSortOrder());
                // This stamp, taken after the load, is the time isAvailable ages the ad from.
                bean.setLoadTime(System.currentTimeMillis());
                if (requestListener != null) {
                    requestListener.onAdLoaded(context, bean, getPlacement(), getSortOrder());
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // No-fill is reported separately from other errors, but the listener gets the same
                // onAdFailed call for both.
                if (loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL) {
                    AdReporter.reportNoFill("admob", context, adUnitId, getPlacement(), System.currentTimeMillis() - startTime,
                            requestId, functionKey, loadAdError.getMessage(), loadAdError.getCode());
                } else {
                    AdReporter.reportLoadFailed("admob", context, adUnitId, getPlacement(), System.currentTimeMillis() - startTime,
                            requestId, functionKey, loadAdError.getMessage(), loadAdError.getCode());
                }
                if (requestListener != null) {
                    requestListener.onAdFailed(context, getPlacement(), adUnitId, loadAdError.getCode(),
                            loadAdError.getMessage(), loadAdError.getDomain());
                }
            }
        });
    }

    /**
     * One loaded rewarded ad. It is available while younger than the cloud config's cache time and
     * tells the show listener shown, clicked, closed and, when the user earns it, rewarded.
     */
    public static class RewardAdBean extends AdCacheBean<AdShowListener, RewardedAd> {

        @Override
        public boolean isAvailable(Context context) {
            // The age is compared with the cache duration as milliseconds. For example, with a
            // duration of 3,600,000, an ad loaded 3,000,000 ms ago is available, and one loaded
            // 4,000,000 ms ago is not, even if the parent's check passes.
            return super.isAvailable(context)
                    && System.currentTimeMillis() - loadTime <= CloudConfigManager.getInstance().getCacheDuration();
        }

        @Override
        public void show(Context context, final String functionKey, final AdShowListener listener) {
            // RewardedAd.show takes an Activity, so any other context throws ClassCastException
            // here.
            if (!(context instanceof Activity)) {
                throw new ClassCastException("Ad show must use activity context");
            }
            final Activity activity = (Activity) context;
            // A missing ad, or a finishing or destroyed activity, returns without any listener
            // call, so the caller hears neither shown nor failed.
            if (ad == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            final Context appContext = activity.getApplicationContext();
            // The callback is set before show so that the ad's first events are not missed.
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    AdReporter.reportShow("admob", appContext, adUnitId, functionKey, getPlacementId(), String.valueOf(getPriority()), functionKey);
                    if (listener != null) {
                        listener.onAdShowed(functionKey, "admob", adUnitId);
                    }
                }

                @Override
                public void onAdClicked() {
                    AdReporter.reportClick("admob", appContext, adUnitId, functionKey, getPlacementId(), String.valueOf(getPriority()), functionKey);
                    if (listener != null) {
                        listener.onClicked(functionKey, "admob", adUnitId);
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dismissal goes to the listener only; no report is sent for it.
                    if (listener != null) {
                        listener.onAdDismissed(functionKey, "admob", adUnitId);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AdReporter.reportShowFailed("admob", appContext, adUnitId, functionKey, getPlacementId(), String.valueOf(getPriority()),
                            functionKey, adError.getCode(), adError.getMessage());
                    if (listener != null) {
                        listener.onAdShowFailed(functionKey, "admob", adUnitId, adError.getCode(), adError.getMessage());
                    }
                }
            });
            // The reward reaches only listeners that also implement RewardShowListener, as
            // adlistener.RewardAdListener does. A plain AdShowListener sees shown, clicked,
            // dismissed and failed, but no reward.
            ad.show(activity, rewardItem -> {
                if (listener instanceof RewardShowListener) {
                    ((RewardShowListener) listener).onRewarded(functionKey, "admob", adUnitId);
                }
            });
        }
    }
}
