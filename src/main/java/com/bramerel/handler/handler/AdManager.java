/*
 * Drives rewarded ads over two sources, a primary RewardAdManager and a fallback
 * RewardFallbackManager. showRewarded checks the show interval, the fast-click limit and the
 * activity, then shows from whichever source has an ad, preferring the primary; if neither has
 * one, it starts a load instead. Each show wraps the caller's listener so that show start, reward,
 * click and close update shared static timestamps and AdCache state, report through
 * RewardCallback, and reload after close. Load successes from either source go to the single
 * stored AdLoadCallback.
 */
package com.bramerel.handler.handler;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bramerel.editor.ad.bean.AdCacheBean;
import com.bramerel.editor.ad.manager.RewardAdManager;
import com.bramerel.editor.ad.manager.RewardFallbackManager;
import com.bramerel.editor.ad.report.AdReporter;
import com.bramerel.handler.RewardCallback;

import adlistener.AdLoadCallback;
import adlistener.AdLoadListener;
import adlistener.AdShowListener;
import adlistener.RewardAdListener;

/**
 * AdManager 管理激励广告的加载、展示与回调逻辑。
 *
 * <p>使用方式 :</p>
 * 1. 通过 AdManager.setCallback(callback) 设置广告加载回调</br>
 * 2. 调用 AdManager.showRewarded(activity, ...) 触发广告展示</br>
 * 3. 在不需要继续接收回调时，调用 AdManager.clearCallback(callback) 将当前的回调置为 null。</br>
 */
public class AdManager extends AdCache {

    /**
     * One slot shared by both sources; a later setCallback replaces the earlier one.
     */
    private static AdLoadCallback callback;

    /**
     * Set when a show starts and read by isIntervalElapsed. It starts at 0, so the first show is
     * never held back by the interval.
     */
    private static long lastAttemptTime;

    private static long lastSuccessTime;

    /**
     * Reset to false on show start and set to true on reward, so at close it tells whether that
     * show granted a reward.
     */
    private static boolean lastLoadSuccess;

    /**
     * Times of the last fallback and primary loads that passed the debounce. Both start at 0, so
     * the first load from each source passes.
     */
    private static long lastHotSplashRequest;

    private static long lastSplashRequest;

    /**
     * Load failures produce no callback; successes go to the stored AdLoadCallback if one is set.
     * hotSplashListener below behaves the same for the fallback source.
     */
    private static AdLoadListener splashListener = new AdLoadListener() {
        @Override
        public void onAdLoadFailed(@NonNull Context context, String adId, String adType, int errorCode, String adErrorMessage, String adSource) {

        }

        @Override
        public void onAdLoaded(@NonNull Context context, AdCacheBean timeCodeBean, String adType, int adShowSource) {
            AdManager.dispatchToCallback(context, timeCodeBean, adType, adShowSource);
        }
    };

    private static AdLoadListener hotSplashListener = new AdLoadListener() {
        @Override
        public void onAdLoadFailed(@NonNull Context context, String adId, String adType, int errorCode, String adErrorMessage, String adSource) {

        }

        @Override
        public void onAdLoaded(@NonNull Context context, AdCacheBean timeCodeBean, String adType, int adShowSource) {
            AdManager.dispatchToCallback(context, timeCodeBean, adType, adShowSource);
        }
    };

    /**
     * The fast-click limit is checked before either source, so a blocked placement reports not
     * ready even when an ad is available.
     */
    public static boolean isAdReady(@NonNull Context context, String placementId) {
        if (AdCache.isClickOverLimit(placementId)) {
            return false;
        }
        if (RewardAdManager.getInstance().hasAvailableAd(context)) {
            return true;
        }
        return RewardFallbackManager.getInstance().hasAvailableAd(context);
    }

    public static void loadAd(@NonNull Context context, String placementId) {
        if (AdCache.isClickOverLimit(placementId)) {
            return;
        }
        // The source is chosen by the AppState enabled flag, not by which source already holds an
        // ad.
        if (AdCache.usesPrimaryAds()) {
            loadSplashAd(context);
        } else {
            loadHotSplashAd(context);
        }
    }

    public static void showRewarded(@NonNull Activity activity, String placementId, RewardCallback callback, RewardAdListener adListener) {
        // The request is reported before any check, so every call is counted even when nothing is
        // shown.
        AdReporter.reportRequest(activity.getApplicationContext(), placementId, "rewarded");
        if (!isIntervalElapsed()) {
            // Error codes 10001 and 10002 tell the interval failure and the click-limit failure
            // apart.
            AdReporter.reportFailure(activity.getApplicationContext(), "rewarded", placementId, "The interval has not expired", 10001);
            return;
        }
        if (AdCache.isClickOverLimit(placementId)) {
            AdReporter.reportFailure(activity.getApplicationContext(), "rewarded", placementId, "Click over limit", 10002);
            return;
        }
        // A finishing or destroyed activity returns without a failure report.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (isSplashReady(activity)) {
            showSplashPath(activity, placementId, callback, adListener);
        } else if (isHotSplashReady(activity)) {
            showHotSplashPath(activity, placementId, callback, adListener);
        } else {
            // With no ad ready, this only starts a load; nothing is shown and rewardCallback is
            // not called for this call.
            loadAd(activity, placementId);
        }
    }

    private static void dispatchToCallback(@NonNull Context context,
                                           AdCacheBean bean,
                                           String placementId,
                                           int showSource) {
        // Without a stored callback, the load result is not forwarded anywhere.
        if (callback == null) return;
        callback.onAdLoaded(context, bean, placementId, showSource);
    }

    private static void loadSplashAd(@NonNull Context context) {
        // 防抖设置，防止短时间多次调用
        if (System.currentTimeMillis() - lastSplashRequest <= SHORT_DELAY_MS) {
            return;
        }
        // Only passing requests move the timestamp. With the last request at T, calls at T+2000 or
        // T+3000 return, and one at T+3001 loads.
        lastSplashRequest = System.currentTimeMillis();

        RewardAdManager.getInstance().addListener(splashListener);
        RewardAdManager.getInstance().loadAds(context);
    }

    private static void loadHotSplashAd(@NonNull Context context) {
        // This gate comes before the debounce, so disabled calls leave lastHotSplashRequest
        // unchanged.
        if (!AdCache.secondaryAdEnabled) {
            return;
        }

        // 防抖设置，防止短时间多次调用
        if (System.currentTimeMillis() - lastHotSplashRequest <= SHORT_DELAY_MS) {
            return;
        }
        lastHotSplashRequest = System.currentTimeMillis();

        RewardFallbackManager.getInstance().addListener(hotSplashListener);
        RewardFallbackManager.getInstance().loadAds(context);
    }

    private static void showSplashPath(@NonNull Activity activity,
                                       String placementId,
                                       RewardCallback rewardCallback,
                                       RewardAdListener listener) {
        // Each event first updates shared state or AdCache, then forwards to the caller's listener
        // when it is non-null.
        RewardAdManager.getInstance().showAd(activity, placementId, new RewardAdListener() {
            @Override
            public void onAdClicked(String adType, String adId, String adSource) {
                // Clicks feed the per-placement fast-click counter that later blocks loads and
                // shows.
                AdCache.recordClick(placementId);
                AdShowListener l = listener;
                if (l != null) {
                    l.onAdClick(adType, adId, adSource, 0);
                }
            }

            @Override
            public void onRewarded(String adId, String adType, String adSource) {
                // The reward time and flag are set before rewardCallback runs, so it receives true
                // and the current times.
                lastSuccessTime = System.currentTimeMillis();
                lastLoadSuccess = true;
                if (rewardCallback != null) {
                    rewardCallback.onResult(lastLoadSuccess, lastAttemptTime, lastSuccessTime, activity);
                }
                if (listener != null) listener.onRewarded(adId, adType, adSource);
            }

            @Override
            public void onAdShown(String adId, String adType, String adSource) {
                AdCache.onAdStarted(listener, adId, adType, adSource, placementId);
                AdShowListener l = listener;
                if (l != null) {
                    l.onAdShown(adId, adType, adSource);
                }
            }

            @Override
            public void onShowStart(String adId, String adType, String adSource) {
                // Starting a show begins the interval that isIntervalElapsed measures, and it
                // marks the attempt as not yet rewarded.
                lastAttemptTime = System.currentTimeMillis();
                lastLoadSuccess = false;
                if (listener != null) listener.onShowStart(adId, adType, adSource);
            }

            @Override
            public void onAdClosed(String adId, String adType, String adSource) {
                AdCache.onAdFinished();
                AdShowListener l = listener;
                if (l != null) {
                    l.onAdClosed(adId, adType, adSource);
                }
                // Reloads through loadAd, so the click limit, source choice and debounce all
                // apply. The reload runs before the failure callback.
                AdManager.loadAd(activity, placementId);
                // If the show closed without a reward, lastLoadSuccess is still false from
                // onShowStart, so rewardCallback gets false. A rewarded show was already reported
                // from onRewarded and gets no second call here.
                if (!lastLoadSuccess) {
                    if (rewardCallback != null) {
                        rewardCallback.onResult(false, lastAttemptTime, lastSuccessTime, activity);
                    }
                }
            }
        });
    }

    private static void showHotSplashPath(@NonNull Activity activity,
                                          String placementId,
                                          RewardCallback rewardCallback,
                                          RewardAdListener listener) {
        // Same flow as the primary path, with events taken from the fallback source.
        RewardFallbackManager.getInstance().showAd(activity, placementId, new RewardAdListener() {
            @Override
            public void onShowStart(String adId, String adType, String adSource) {
                lastAttemptTime = System.currentTimeMillis();
                lastLoadSuccess = false;
                if (listener != null) listener.onShowStart(adId, adType, adSource);
            }

            @Override
            public void onRewarded(String adId, String adType, String adSource) {
                lastSuccessTime = System.currentTimeMillis();
                lastLoadSuccess = true;
                if (rewardCallback != null) {
                    rewardCallback.onResult(lastLoadSuccess, lastAttemptTime, lastSuccessTime, activity);
                }
                if (listener != null) {
                    listener.onRewarded(adId, adType, adSource);
                }
            }

            @Override
            public void onAdShown(String adId, String adType, String adSource) {
                AdCache.onAdStarted(listener, adId, adType, adSource, placementId);
                AdShowListener l = listener;
                if (l != null) {
                    l.onAdShown(adId, adType, adSource);
                }
            }

            @Override
            public void onAdClosed(String adId, String adType, String adSource) {
                AdCache.onAdFinished();
                AdShowListener l = listener;
                if (l != null) {
                    l.onAdClosed(adId, adType, adSource);
                }
                AdManager.loadAd(activity, placementId);
                if (!lastLoadSuccess) {
                    if (rewardCallback != null) {
                        rewardCallback.onResult(false, lastAttemptTime, lastSuccessTime, activity);
                    }
                }
            }

            @Override
            public void onAdClicked(String adId, String adType, String adSource) {
                AdCache.recordClick(placementId);
                AdShowListener l = listener;
                if (l != null) l.onAdClick(adId, adType, adSource, 0);
            }
        });
    }

    /**
     * 是否有任一类型的广告已就绪。
     */
    public static boolean isAnyAdReady(@NonNull Context context) {
        // Checks the fallback source first; the two results are ORed, so the order does not change
        // the answer.
        if (isHotSplashReady(context)) return true;
        return isSplashReady(context);
    }

    public static boolean isSplashReady(@NonNull Context context) {
        return RewardAdManager.getInstance().hasAvailableAd(context);
    }

    public static boolean isHotSplashReady(@NonNull Context context) {
        return RewardFallbackManager.getInstance().hasAvailableAd(context);
    }

    public static boolean isIntervalElapsed() {
        // Example: a show started at T blocks new shows until T+4000. At T+3999 this is false, and
        // at T+4000 it is true.
        return System.currentTimeMillis() - lastAttemptTime >= MEDIUM_DELAY_MS;
    }

    /**
     * 设置自定义广告回调。
     *
     * @param cb 自定义广告回调
     */
    public static void setCallback(@NonNull AdLoadCallback cb) {
        callback = cb;
    }

    public static void clearCallback(@NonNull AdLoadCallback cb) {
        // Clears the stored callback, so later successful loads reach no callback.
        callback = null;
    }
}
