/*
 * Picks one of three interstitial ad sources and shows its ad. Every show is gated by a shared
 * 5-second interval since the last show and by a per-placement click limit. When no source is
 * ready, the loader preloads one or more sources instead. The public entry points differ only in
 * which sources they try and in what order; any ad they show goes through one of three show
 * wrappers, which record the show time, show and click counts and the splash showing flag before
 * forwarding to the caller's listener. Preload results are relayed once to the listeners queued
 * with addListener, and all of this state is static and shared by every caller.
 */
package com.bramerel.handler.handler;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bramerel.editor.ad.bean.AdCacheBean;
import com.bramerel.editor.ad.manager.AdCacheManager;
import com.bramerel.editor.ad.manager.AdmobInterstitialManager;
import com.bramerel.editor.ad.manager.CloudAdManager;
import com.bramerel.editor.util.MainHandler;
import com.bramerel.handler.OnComplete;
import com.bramerel.handler.hotsplash.SplashState;
import com.bramerel.handler.view.LoadingMaskView;

import adlistener.AdShowListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads and shows interstitial ads from several sources, checking the show interval,
 * the show limit and the click limit before showing.
 */

public class InterstitialAdLoader extends AdCache {

    /**
     * Set in each wrapper's onAdShown, not when a show is requested, so a request whose ad never
     * appears does not start the 5-second interval. It starts at 0, so the first show always
     * passes the interval check.
     */
    private static long lastShowTime = 0;
    /**
     * Stays null until the first addListener call, which is why the notify methods check for null
     * before takeCallbacks locks on it.
     */
    private static List<adlistener.AdLoadListener> callbacks = null;

    /**
     * The time of the last preload that went ahead for each source, used to allow at most one load
     * request per source every 3 seconds.
     */
    private static long lastPreloadFirstTime = 0;
    private static long lastPreloadSecondTime = 0;


    /**
     * Registered with AdmobInterstitialManager by preloadSecondSource, and relays that manager's
     * load results to the queued listeners.
     */
    private static adlistener.AdLoadListener secondSourceListener = new adlistener.AdLoadListener() {
        @Override
        public void onAdLoaded(@NonNull Context context, final AdCacheBean adBean, final String placementId, final int sourceFrom) {
            notifyListenersWithAd(context, adBean, placementId, sourceFrom);
        }

        @Override
        public void onAdLoadFailed(@NonNull Context context, String sourceType, String errorMsg, int onePerRequestCount, String bannerSize, String dpAgn) {
            // The manager's request count is passed in the sourceFrom position, and the last two
            // values are replaced with empty strings before they reach the listeners.
            notifyListenersWithEmptyExtras(context, sourceType, errorMsg, onePerRequestCount, bannerSize, dpAgn);
        }
    };


    /**
     * Registered with CloudAdManager by preloadFirstSource. isFirstSourceReady, however, queries
     * AdmobInterstitialManager, so "first" means a different manager here than in the ready
     * checks.
     */
    private static adlistener.AdLoadListener firstSourceListener = new adlistener.AdLoadListener() {
        @Override
        public void onAdLoaded(@NonNull Context context, final AdCacheBean adBean, final String placementId, final int sourceFrom) {
            notifyListenersWithAd(context, adBean, placementId, sourceFrom);
        }

        @Override
        public void onAdLoadFailed(@NonNull Context context, String sourceType, String errorMsg, int onePerRequestCount, String bannerSize, String dpAgn) {
            notifyListenersWithEmptyExtras(context, sourceType, errorMsg, onePerRequestCount, bannerSize, dpAgn);
        }
    };


    /**
     * Shows a loading mask, then after 2 seconds runs the callback, removes the mask and tries to
     * show an ad through prep. The callback therefore runs before any ad appears and runs even
     * when prep skips the show.
     */
    public static void loadWithCallback(final Activity activity, final String placementId, final AdShowListener listener, final OnComplete callback) {
        final LoadingMaskView loadingMaskView = new LoadingMaskView(activity);
        loadingMaskView.showPopupWindow();
        // The mask and activity are captured by the delayed task, so the activity must still be
        // usable 2 seconds later when prep shows the ad.
        MainHandler.getHandler().postDelayed(() -> {
            if (callback != null) {
                callback.onComplete();
            }
            loadingMaskView.dismiss();
            prep(activity, placementId, listener);
        }, 2000);

    }

    /**
     * Works like loadWithCallback without the completion callback: a 2-second mask followed by
     * prep.
     */
    public static void loadWithMask(final Activity activity, final String placementId, final AdShowListener listener) {
        final LoadingMaskView loadingMaskView = new LoadingMaskView(activity);
        loadingMaskView.showPopupWindow();
        MainHandler.getHandler().postDelayed(() -> {
            loadingMaskView.dismiss();
            prep(activity, placementId, listener);
        }, 2000);
    }

    /**
     * Registers a load listener once; it is removed after its first notification.
     */
    public static void addListener(adlistener.AdLoadListener listener) {
        // Created lazily and without a lock, so the first registration must not race another first
        // registration from a second thread.
        if (callbacks == null) {
            callbacks = Collections.synchronizedList(new ArrayList<adlistener.AdLoadListener>());
        }
        // The contains check and the add run under one lock, so a listener already queued is not
        // queued twice and receives only one notification.
        synchronized (callbacks) {
            if (callbacks.contains(listener)) {
                return;
            } else {
                callbacks.add(listener);
            }
        }
    }

    /**
     * Removing a listener that is not queued, or calling this before any registration, does
     * nothing.
     */
    public static void removeListener(adlistener.AdLoadListener listener) {
        if (callbacks == null) {
            return;
        }
        synchronized (callbacks) {
            if (callbacks.contains(listener)) {
                callbacks.remove(listener);
            } else {
                return;
            }
        }
    }


    /** Empties the listener list under its lock and returns the listeners it held. */
    private static List<adlistener.AdLoadListener> takeCallbacks() {
        // Copying and clearing under one lock means each queued listener is handed to exactly one
        // notification, even if both notify methods run at once.
        synchronized (callbacks) {
            List<adlistener.AdLoadListener> pending = new ArrayList<adlistener.AdLoadListener>(callbacks);
            callbacks.clear();
            return pending;
        }
    }

    /**
     * Each listener is removed when it is called, so it must register again to hear about a
     * later load.
     */
    static void notifyListenersWithAd(Context context, AdCacheBean adBean, String placementId, int sourceFrom) {
        if (callbacks == null || callbacks.isEmpty()) return;
        // Listeners are called outside the lock on a copy. A listener that calls addListener from
        // inside its callback is therefore queued for the next notification and does not change
        // the list being iterated.
        for (adlistener.AdLoadListener pendingListener : takeCallbacks()) {
            pendingListener.onAdLoaded(context, adBean, placementId, sourceFrom);
        }
    }

    static void notifyListenersWithEmptyExtras(Context context, String placementType, String errorMsg, int sourceFrom, String bannerSizeType, String doubleNativeAd) {
        if (callbacks == null || callbacks.isEmpty()) return;
        for (adlistener.AdLoadListener pendingListener : takeCallbacks()) {
            // Whatever was received for the last two parameters is not passed on; every listener
            // gets empty strings for them.
            pendingListener.onAdLoadFailed(context, placementType, errorMsg, sourceFrom, "", "");
        }
    }

    public static boolean isFirstSourceReady(@NonNull Context context) {
        return AdmobInterstitialManager.getInstance().hasReadyAd(context);
    }

    public static boolean isSecondSourceReady(@NonNull Context context) {
        return CloudAdManager.getInstance().hasReadyAd(context);
    }


    public static boolean isThirdSourceReady(@NonNull Context context) {
        return AdCacheManager.getInstance().hasAvailable(context);
    }


    /**
     * Checks the sources in a fixed order, Admob, then cloud, then cache, and returns at the first
     * one that is ready. It has the same result as hasAnyAd.
     */
    public static boolean isAnyAdReady(@NonNull Context context) {
        if (isFirstSourceReady(context)) {
            return true;
        }
        if (isSecondSourceReady(context)) {
            return true;
        }
        if (isThirdSourceReady(context)) {
            return true;
        }
        return false;
    }

    // The names the gallery calls this class by (as AdHelper and AdConfig) before it opens an
    // editor: ads switched on, a ready interstitial or rewarded ad (the ad layer loads no native
    // ads), a placement still under its click limit, and the masked show that opens the next page.
    public static boolean isAdEnabled() { return com.bramerel.editor.AdSdk.isAdAvailable(); }
    public static boolean hasInterstitial(@NonNull Context context) { return isAnyAdReady(context); }
    public static boolean hasRewarded(@NonNull Context context) { return AdManager.isAnyAdReady(context); }
    public static boolean hasNative(@NonNull Context context) { return false; }
    public static boolean isPlacementEnabled(String placementId) { return !AdCache.isClickOverLimit(placementId); }
    /**
     * Passes no show listener, so the wrappers' null checks are what keep this path from failing.
     * onShown fires after the 2-second mask, before the ad appears.
     */
    public static void showAd(@NonNull Activity activity, String placementId, OnComplete onShown) { loadWithCallback(activity, placementId, null, onShown); }

    public static boolean hasAnyAd(@NonNull Context context) {
        if (isFirstSourceReady(context)) {
            return true;
        }
        if (isSecondSourceReady(context)) {
            return true;
        }
        return isThirdSourceReady(context);
    }


    /**
     * Example: after a show at t = 100,000 ms, a call at 104,999 ms returns false and a call at
     * 105,000 ms returns true, because the comparison is inclusive.
     */
    public static boolean isShowIntervalExpired() {
        return System.currentTimeMillis() - lastShowTime >= 5000;
    }

    /**
     * Tries only the cloud source and then the cache source; the Admob source is never shown from
     * here.
     */
    public static void showInterstitial(@NonNull final Activity activity, final String placementId, final AdShowListener listener) {
        com.bramerel.editor.ad.report.AdReporter.reportShowRequest(activity.getApplicationContext(), placementId, "interstitial");
        if (!isShowIntervalExpired()) {
            com.bramerel.editor.ad.report.AdReporter.reportShowSkipped(activity.getApplicationContext(), "interstitial",
                    placementId, "The interval has not expired", 10001);
            return;
        }

        if (AdCache.isClickOverLimit(placementId)) {
            com.bramerel.editor.ad.report.AdReporter.reportShowSkipped(activity.getApplicationContext(), "interstitial", placementId,
                    "Click over limit", 10002);
            return;
        }

        // Both the cache show and the empty case fall back to preloadFirstSource, which loads the
        // cloud source. In the empty case no failure is reported.
        if (isSecondSourceReady(activity)) {
            showFromSecondSource(activity, placementId, listener);
        } else if (isThirdSourceReady(activity)) {
            showFromThirdSource(activity, placementId, listener);
            preloadFirstSource(activity, placementId);
        } else {
            preloadFirstSource(activity, placementId);
        }
    }

    /**
     * The show path used by both masked loaders. It reports the request, applies the interval and
     * click-limit checks, then tries Admob, cloud and cache in that order.
     */
    public static void prep(@NonNull final Activity activity, final String placementId, final AdShowListener listener) {
        com.bramerel.editor.ad.report.AdReporter.reportShowRequest(activity.getApplicationContext(), placementId, "interstitial");
        if (!isShowIntervalExpired()) {
            com.bramerel.editor.ad.report.AdReporter.reportShowSkipped(activity.getApplicationContext(), "interstitial", placementId,
                    "The interval has not expired", 10001);
            return;
        }

        if (AdCache.isClickOverLimit(placementId)) {
            com.bramerel.editor.ad.report.AdReporter.reportShowSkipped(activity.getApplicationContext(), "interstitial", placementId,
                    "Click over limit", 10002);
            return;
        }

        if (isFirstSourceReady(activity)) {
            showFromFirstSource(activity, placementId, listener);
        } else if (isSecondSourceReady(activity)) {
            showFromSecondSource(activity, placementId, listener);
        } else if (isThirdSourceReady(activity)) {
            showFromThirdSource(activity, placementId, listener);
            // The cache source is used up by this show, so a refill of a network source is started
            // at once. Which one is refilled is decided by preloadForPlacement.
            preloadForPlacement(activity, placementId);
        } else {
            // Only this path reports a failed show when nothing is cached, and it still starts a
            // preload so a later call can succeed.
            com.bramerel.editor.ad.report.AdReporter.reportShowFailed(activity.getApplicationContext(), "interstitial", placementId,
                    "no cache", 10004);
            preloadForPlacement(activity, placementId);
        }
    }


    /**
     * Checks the click limit first, then only the Admob and cloud managers' own availability
     * checks; the cache source is not consulted here.
     */
    public static boolean hasAvailableAd(@NonNull Context context, String placementId) {
        if (AdCache.isClickOverLimit(placementId)) {
            return false;
        }
        if (AdmobInterstitialManager.getInstance().hasAvailableAd(context)) return true;
        return CloudAdManager.getInstance().hasAvailableAd(context);
    }

    /**
     * The only entry point that also enforces the daily show limit, checked before the interval.
     * If no source is ready, it neither reports a failure nor preloads anything.
     */
    public static void showWithLimits(@NonNull final Activity activity, final String placementId, final AdShowListener listener) {
        com.bramerel.editor.ad.report.AdReporter.reportShowRequest(activity.getApplicationContext(), placementId, "interstitial");
        if (!AdCache.canShowToday()) {
            com.bramerel.editor.ad.report.AdReporter.reportShowSkipped(activity.getApplicationContext(), "interstitial", placementId,
                    "Show over limit", 10003);
            return;
        }

        // The same inclusive 5-second rule as isShowIntervalExpired, written as its negation.
        if (System.currentTimeMillis() - lastShowTime < 5000) {
            com.bramerel.editor.ad.report.AdReporter.reportShowSkipped(activity.getApplicationContext(), "interstitial",
                    placementId, "The interval has not expired", 10001);
            return;
        }

        if (AdCache.isClickOverLimit(placementId)) {
            com.bramerel.editor.ad.report.AdReporter.reportShowSkipped(activity.getApplicationContext(), "interstitial", placementId,
                    "Click over limit", 10002);
            return;
        }

        if (isFirstSourceReady(activity)) {
            showFromFirstSource(activity, placementId, listener);
        } else if (isSecondSourceReady(activity)) {
            showFromSecondSource(activity, placementId, listener);
        } else if (isThirdSourceReady(activity)) {
            showFromThirdSource(activity, placementId, listener);
            // The application context is passed so that the preload does not hold on to the
            // activity.
            preloadForPlacement(activity.getApplicationContext(), placementId);
        }
    }

    /**
     * Shows only from the Admob source. Otherwise it starts preloadSecondSource, which also loads
     * Admob, so a later call can find an ad ready.
     */
    public static void showOrPreloadSecond(@NonNull final Activity activity, final String placementId, final AdShowListener listener) {
        com.bramerel.editor.ad.report.AdReporter.reportShowRequest(activity.getApplicationContext(), placementId, "interstitial");
        if (!isShowIntervalExpired()) {
            com.bramerel.editor.ad.report.AdReporter.reportShowSkipped(activity.getApplicationContext(), "interstitial", placementId,
                    "The interval has not expired", 10001);
            return;
        }

        if (AdCache.isClickOverLimit(placementId)) {
            com.bramerel.editor.ad.report.AdReporter.reportShowSkipped(activity.getApplicationContext(), "interstitial", placementId,
                    "Click over limit", 10002);
            return;
        }

        if (isFirstSourceReady(activity)) {
            showFromFirstSource(activity, placementId, listener);
        } else {
            preloadSecondSource(activity, placementId);
        }
    }

    /**
     * Loads nothing for a placement already over its click limit. Otherwise it chooses the manager
     * to refill from the primary-ads flag.
     */
    public static void preloadForPlacement(@NonNull Context context, String placementId) {
        if (AdCache.isClickOverLimit(placementId)) {
            return;
        }
        // When usesPrimaryAds is true, Admob is loaded; otherwise the cloud manager is loaded, and
        // that is further gated by secondaryAdEnabled.
        if (AdCache.usesPrimaryAds()) {
            preloadSecondSource(context, placementId);
        } else {
            preloadFirstSource(context, placementId);
        }
    }

    public static void preloadFirstSource(@NonNull Context context, String placementId) {
        // With the secondary flag off, the cloud source is never loaded and its throttle timestamp
        // is left unchanged.
        if (!AdCache.secondaryAdEnabled) return;
        // The timestamp is taken before loading, so a load that fails still blocks retries for 3
        // seconds. Example: last preload at 10,000 ms; a call at 12,500 ms returns, while one at
        // 13,001 ms (difference 3,001) loads.
        if ((System.currentTimeMillis() - lastPreloadFirstTime > 3000)) {
            lastPreloadFirstTime = System.currentTimeMillis();
        } else {
            return;
        }
        // The relay listener is added before loadAds is called, so a result delivered right away
        // is not missed. It is added again on every preload that gets past the throttle.
        CloudAdManager.getInstance().addListener(firstSourceListener);
        CloudAdManager.getInstance().loadAds(context);
    }

    /**
     * Throttled separately from preloadFirstSource, so both sources may load within the same 3
     * seconds. This one has no enable flag.
     */
    public static void preloadSecondSource(@NonNull Context context, String placementId) {
        if ((System.currentTimeMillis() - lastPreloadSecondTime > 3000)) {
            lastPreloadSecondTime = System.currentTimeMillis();
        } else {
            return;
        }
        AdmobInterstitialManager.getInstance().addListener(secondSourceListener);
        AdmobInterstitialManager.getInstance().loadAds(context);
    }


    /**
     * The three show wrappers differ only in which manager they call. Each wraps the caller's
     * listener so that the shared counters and flags change before the caller hears the event.
     */
    private static void showFromFirstSource(@NonNull final Activity activity, final String placementId, final AdShowListener listener) {
        AdmobInterstitialManager.getInstance().showAd(activity, placementId, new AdShowListener() {

            @Override
            public void onAdShown(String type, String name, String unitId) {
                // Updating the show time before forwarding means a show request made from the
                // caller's onAdShown is already blocked by the interval.
                lastShowTime = System.currentTimeMillis();
                AdCache.onAdStarted(listener, type, name, unitId, placementId);
                AdCache.recordShow();
                SplashState.setAdShowing(true);
                // The listener may be null, as it is for showAd, so every forward is guarded.
                if (listener != null) {
                    listener.onAdShown(type, name, unitId);
                }
            }

            @Override
            public void onAdClosed(String sourceType, String name, String errorMsg) {
                // The splash showing flag is cleared before the caller is told, so a screen opened
                // from onAdClosed does not see an ad as still showing.
                AdCache.onAdFinished();
                SplashState.setAdShowing(false);
                if (listener != null) {
                    listener.onAdClosed(sourceType, name, errorMsg);
                }
            }

            @Override
            public void onAdClicked(String type, String name, String unitId) {
                // Clicks are counted per placement, and that count feeds isClickOverLimit. Enough
                // clicks therefore disable this placement for every show path, for hasAvailableAd
                // and for preloadForPlacement.
                AdCache.recordClick(placementId);
                if (listener != null) {
                    listener.onAdClicked(type, name, unitId);
                }
            }
        });
    }


    /**
     * Same bookkeeping as showFromFirstSource, applied to the cloud manager's show.
     */
    private static void showFromSecondSource(@NonNull final Activity activity, final String placementId, final AdShowListener listener) {
        CloudAdManager.getInstance().showAd(activity, placementId, new AdShowListener() {

            @Override
            public void onAdShown(String type, String name, String unitId) {
                lastShowTime = System.currentTimeMillis();
                AdCache.onAdStarted(listener, type, name, unitId, placementId);
                AdCache.recordShow();
                SplashState.setAdShowing(true);
                if (listener != null) {
                    listener.onAdShown(type, name, unitId);
                }
            }

            @Override
            public void onAdClosed(String sourceType, String name, String errorMsg) {
                AdCache.onAdFinished();
                SplashState.setAdShowing(false);
                if (listener != null) {
                    listener.onAdClosed(sourceType, name, errorMsg);
                }
            }

            @Override
            public void onAdClicked(String type, String name, String unitId) {
                AdCache.recordClick(placementId);
                if (listener != null) {
                    listener.onAdClicked(type, name, unitId);
                }
            }
        });
    }

    private static void showFromThirdSource(@NonNull final Activity activity, final String placementId, final AdShowListener listener) {
        final long showStartTime = System.currentTimeMillis();
        // For the cache source, loadAd is the call that shows the ad; its listener gets the same
        // show, close and click bookkeeping as the other two sources.
        AdCacheManager.getInstance().loadAd(activity, placementId, new AdShowListener() {

            @Override
            public void onAdShown(String type, String name, String unitId) {
                new StringBuilder().append("interstitial do onShow expired ads;;showDurationTime ==")
                        .append(System.currentTimeMillis() - showStartTime);
                lastShowTime = System.currentTimeMillis();
                AdCache.onAdStarted(listener, type, name, unitId, placementId);
                AdCache.recordShow();
                SplashState.setAdShowing(true);
                if (listener != null) {
                    listener.onAdShown(type, name, unitId);
                }
            }

            @Override
            public void onAdClosed(String sourceType, String name, String errorMsg) {
                AdCache.onAdFinished();
                SplashState.setAdShowing(false);
                if (listener != null) {
                    listener.onAdClosed(sourceType, name, errorMsg);
                }
            }

            @Override
            public void onAdClicked(String type, String name, String unitId) {
                AdCache.recordClick(placementId);
                if (listener != null) {
                    listener.onAdClicked(type, name, unitId);
                }
            }
        });
    }


}
