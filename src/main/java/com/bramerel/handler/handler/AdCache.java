/*
 * Tracks ad limits in the persistent CacheManager store and in static flags. These are a daily
 * show counter, per-placement fast-click counters that block loads and shows once they reach 10,
 * and hooks that set and clear SplashState's showing flag around an ad. recordClick builds the
 * fast-click count and isClickOverLimit reads it; AdManager calls both from its load, show and
 * click paths.
 */
package com.bramerel.handler.handler;

import com.bramerel.editor.cache.CacheManager;
import com.bramerel.editor.util.DateUtil;
import com.bramerel.handler.hotsplash.SplashState;

import adlistener.AdShowListener;

/**
 * AdCache 类主要负责管理广告展示次数与点击的缓存策略与频控状态。
 *
 * <p>通过本地缓存记录快速点击次数、快速点击时间戳等信息，
 * 当用户在短时间内连续点击广告超过一定阈值时，将本地进行限流判断。</p>
 */
public class AdCache {

    /**
     * When false, AdManager's fallback load path returns before loading.
     */
    public static boolean secondaryAdEnabled = true;

    public static boolean tertiaryAdEnabled = true;

    public static boolean isEnabled() {
        return com.bramerel.handler.AppState.isEnabled();
    }

    /**
     * AdManager.loadAd uses the primary rewarded source when this is true and the fallback source
     * otherwise.
     */
    public static boolean usesPrimaryAds() {
        if (!isEnabled()) {
            return false;
        }
        return true;
    }

    public static void onAdStarted(AdShowListener listener, String adId, String adType, String adSource, String placementId) {
        // The showing flag is set before the listener is notified; onAdFinished clears it in the
        // same order.
        SplashState.setAdShowing(true);
        SplashState.notifyAdShown(listener, adId, adType, adSource, placementId);
    }

    public static void onAdFinished() {
        SplashState.setAdShowing(false);
        SplashState.notifyAdClosed();
    }


    public static final long LONG_DELAY_MS = 5000L;
    /**
     * AdManager uses this as the minimum gap between rewarded show starts; SHORT_DELAY_MS below is
     * its load debounce window.
     */
    public static final long MEDIUM_DELAY_MS = 4000L;
    public static final long SHORT_DELAY_MS = 3000L;


    public static final long ONE_DAY_MS = 24 * 60 * 60 * 1000L;
    public static final int MAX_SHOW_COUNT = 50;
    private static final String KEY_SHOW_COUNT = "sp_key_common_ad_cache_show_count";
    private static final String KEY_LAST_SHOW_TIME = "sp_key_common_ad_cache_last_show_time";

    public static int getShowCount() {
        // When the last show time is not today, the count is zeroed before it is read. For
        // example, a count of 50 left from yesterday returns 0.
        long lastTime = CacheManager.getLong(KEY_LAST_SHOW_TIME, 0L);
        if (!DateUtil.isToday(lastTime)) {
            CacheManager.putInt(KEY_SHOW_COUNT, 0);
        }
        return CacheManager.getInt(KEY_SHOW_COUNT, 0);
    }

    public static boolean canShowToday() {
        return getShowCount() < MAX_SHOW_COUNT;
    }

    public static void recordShow() {
        // Reading through getShowCount applies the daily reset first. The timestamp is then set to
        // now, so the next call sees today's date.
        CacheManager.putInt(KEY_SHOW_COUNT, getShowCount() + 1);
        CacheManager.putLong(KEY_LAST_SHOW_TIME, System.currentTimeMillis());
    }

    /**
     * 是否开启快速点击检测
     */
    public static boolean fastClickCheck;

    /**
     * 缓存中用于记录快速点击次数的 Key。
     */
    public static final String KEY_FAST_CLICK_COUNT = "sp_key_common_ad_cache_fast_click_count";

    /**
     * 缓存中用于记录上一次快速点击时间戳的 Key。
     */
    public static final String KEY_FAST_CLICK_TIME = "sp_key_common_ad_cache_fast_click_ts";

    /**
     * 缓存中用于记录上一次点击时间戳
     */
    public static final String KEY_LAST_CLICK_TS = "sp_key_common_ad_cache_last_click_ts";

    /**
     * 缓存中用于记录广告触发点击次数的 Key。
     */
    public static final String KEY_CLICK_COUNT = "sp_key_common_ad_cache_click_count";

    public static final String KEY_FAST_CLICK_TS = "sp_key_common_ad_cache_fast_click_ts";

    /**
     * 是否开启快速点击检测。
     *
     * @param fastClickCheck 是否开启快速点击检测开关
     */
    public static void setFastClickCheck(boolean fastClickCheck) {
        AdCache.fastClickCheck = fastClickCheck;
    }

    private static String buildKey(String prefix, String placementId) {
        return prefix + "_" + placementId;
    }

    /**
     * 判断当前的点击是否超过限制
     *
     * @return 当前点击超过限制
     */
    public static boolean isClickOverLimit(String placementId) {
        // With the check off, nothing is read and no placement is ever over the limit.
        if (!fastClickCheck) return false;

        String fastClickKey = buildKey(KEY_FAST_CLICK_COUNT, placementId);
        long lastFastClickTime = CacheManager.getLong(KEY_FAST_CLICK_TS, 0L);
        // A stored time of 0 means no click has been recorded yet, so no reset happens.
        if (lastFastClickTime != 0 && !DateUtil.isToday(lastFastClickTime)) {
            // 如果上一次快速点击时间已过期，则将快速点击次数置 0，并记录当前时间，重新计算
            CacheManager.putInt(fastClickKey, 0);
            CacheManager.putLong(buildKey(KEY_FAST_CLICK_TS, placementId), System.currentTimeMillis());
            return false;
        }

        int fastClickCount = CacheManager.getInt(fastClickKey, 0);
        // Ten or more fast clicks block the placement: a count of 9 gives false and 10 gives true.
        return fastClickCount >= 10;
    }

    public static void recordClick(String placementId) {
        long currentTime = System.currentTimeMillis();
        CacheManager.putLong(KEY_FAST_CLICK_TS, currentTime);

        String fastKey = buildKey(KEY_FAST_CLICK_COUNT, placementId);
        String fastTsKey = buildKey(KEY_FAST_CLICK_TS, placementId);

        int count = CacheManager.getInt(fastKey, 0);
        long lastFastTs = CacheManager.getLong(fastTsKey, 0L);

        // The first click for a placement starts its one-second window at the current time.
        if (lastFastTs == 0) {
            CacheManager.putLong(fastTsKey, currentTime);
            lastFastTs = currentTime;
        }

        // 1 秒内的连续点击计为快速点击
        if (currentTime - lastFastTs > 1000L) {
            // The window start does not move on fast clicks, so it is measured from the first
            // click of a burst. Clicks at 0, 400 and 900 ms count 1, 2 and 3; a click at 1200 ms
            // opens a new window without being counted.
            if (count < 5) {
                // Bursts below 5 are discarded. A count of 5 or more is kept and keeps growing
                // toward the limit of 10 in later bursts.
                CacheManager.putInt(fastKey, 0);
            }
            CacheManager.putLong(fastTsKey, currentTime);
        } else {
            count++;
            CacheManager.putInt(fastKey, count);
        }
    }

}
