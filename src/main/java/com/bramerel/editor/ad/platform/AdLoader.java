/*
 * Abstract base for one ad source, holding its unit id, placement, sort order, priority, price,
 * timeout and show limit as plain settings. Subclasses supply loadAd. load, preload and
 * loadWithTag all forward to it; the first two pass an empty function key and loadWithTag passes
 * the caller's key. The base setAdStatusListener does nothing, so a subclass must override it to
 * receive status events.
 */
package com.bramerel.editor.ad.platform;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AdLoader<T extends com.bramerel.editor.ad.bean.AdCacheBean> {
    protected String adUnitId;
    protected String placement;
    /**
     * Public as well as exposed through getSortOrder; AdmobInterstitialLoader reads it directly
     * when it creates a request.
     */
    public int sortOrder;
    protected int priority;
    private double price;
    private int timeoutSeconds;
    private int maxShowCount;
    protected long loadTime;

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public abstract void loadAd(@NonNull Context context, listener.AdRequestListener requestListener, String functionKey);

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Converts the stored seconds to milliseconds, so 5 gives 5000. The result is zero when no
     * timeout was set, and values above 2147483 seconds overflow the int result.
     */
    public int getTimeoutMillis() {
        return this.timeoutSeconds * 1000;
    }

    public double getPrice() {
        return price;
    }

    public int getPriority() {
        return priority;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void load(@NonNull Context context, listener.AdRequestListener requestListener) {
        loadAd(context, requestListener, "");
    }

    public void setPrice(double financeStr) {
        price = financeStr;
    }

    public String getPlacement() {
        return placement;
    }

    public void preload(@NonNull Context context, listener.AdRequestListener requestListener) {
        loadAd(context, requestListener, "");
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setAdStatusListener(listener.AdStatusListener adStatusListener) {

    }

    public void setMaxShowCount(int showCount) {
        maxShowCount = showCount;
    }

    public int getMaxShowCount() {
        return maxShowCount;
    }

    public void setTimeoutSeconds(int seconds) {
        this.timeoutSeconds = seconds;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void loadWithTag(@NonNull Context context, listener.AdRequestListener requestListener, String functionKey) {
        loadAd(context, requestListener, functionKey);
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
