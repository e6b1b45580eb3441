/*
 * Base for one loaded ad kept in a cache: it holds the ad object of type T with its load time,
 * sort index, keys and ad type, and subclasses implement show with a listener of type E. Beans
 * compare by ascending sortIndex, which the self-sorting cache lists rely on. By default a bean is
 * available while an ad object is set, and onClose does nothing unless a subclass overrides it.
 */
package com.bramerel.editor.ad.bean;

import android.content.Context;

import com.bramerel.editor.cache.CacheKeys;
import com.bramerel.editor.cache.CacheManager;

import listener.AdShowListener;

public abstract class AdCacheBean<E extends AdShowListener, T> implements Comparable<AdCacheBean> {
    public T ad;
    public long loadTime;
    public int sortIndex;
    protected String cacheKey;
    protected String platformKey;
    public String placementId;
    protected String adUnitId;
    protected String placement;
    /**
     * The default type 100001 is the only type counted by AdManager.hasEnoughCached.
     */
    private int adType = 100001;

    private int priority;

    /**
     * 86,400,000 ms, which fits in an int; getElapsedMillis caps its result at this value.
     */
    public static final int ONE_DAY_MILLIS =   24 * 60 * 60 * 1000;


    private double expireMinutes = 0.01;



    private boolean isCacheExpired() {

        if (getExpireMinutes() < 0.01){
            setExpireMinutes(0.01);
        }
        long lastClickTime = CacheManager.getLong(CacheKeys.SHOW_TIME_PREFIX + getCacheKey(), 0L);
        return System.currentTimeMillis() - lastClickTime > (long) (getExpireMinutes() * 60000.0);
    }


    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * @return cache time seconds
     */
    public long getElapsedSeconds() {

        long gap = System.currentTimeMillis() - loadTime;

        // A load time of 0 (never set) or a gap of 0 or less gives -1; a load 12,500 ms ago gives
        // 12.
        if (gap <= 0 || loadTime == 0) {
            return -1;
        }

        return gap / 1000;
    }

    /**
     * @return cache time millis
     */
    public int getElapsedMillis() {
        long gap = System.currentTimeMillis() - loadTime;

        // The cap keeps the int cast from overflowing; with loadTime still 0 the gap is the whole
        // epoch time, so 86,400,000 is returned. Negative gaps pass through unchanged.
        if (gap > ONE_DAY_MILLIS) {
            gap = ONE_DAY_MILLIS;
        }
        return (int) gap;
    }

    public double getExpireMinutes() {
        return expireMinutes;
    }

    public void setAd(T ad) {
        this.ad = ad;
    }

    public String getPlatformKey() {
        return platformKey;
    }

    @Override
    public int compareTo(AdCacheBean another) {
        // Lower sortIndex sorts first, e.g. 1 before 3.
        return getSortIndex() - another.getSortIndex();
    }

    public String getPlacementId() {
        return placementId;
    }

    public boolean isAvailable(Context context) {
        // Overridable; the managers drop any bean for which this returns false.
        return ad != null;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getCacheKey() {
        return cacheKey;
    }



    public abstract void show(Context context, String logFlag, E listener);







    public void setExpireMinutes(double expireMinutes) {
        this.expireMinutes = expireMinutes;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setPlatformKey(String platformKey) {
        this.platformKey = platformKey;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public int getAdType() {
        return adType;
    }


    /**
     * AdManager calls this with false when it drops an unavailable bean, and passes its
     * cacheExpired flag through closeAndRemove.
     */
    public void onClose(Context context, boolean abandon) {

    }
}
