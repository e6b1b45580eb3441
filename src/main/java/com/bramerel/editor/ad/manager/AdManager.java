/*
 * Base of a per-type ad manager. The constructor stores the ad type and builds AdLoader instances
 * from that type's cloud config list through the abstract createPlatform; a callback rebuilds them
 * after each cloud config update. canLoad decides whether a new request may start. adCache holds
 * loaded beans shared by hasAvailableAd, hasEnoughCached and closeAndRemove, each locking the list
 * while it works. Load listeners live in a synchronized list and are notified from a snapshot
 * copy.
 */
package com.bramerel.editor.ad.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bramerel.editor.AdSdk;
import com.bramerel.editor.ad.bean.AdCacheBean;
import com.bramerel.editor.ad.platform.AdLoader;
import com.bramerel.editor.cloud.CloudConfigManager;
import com.bramerel.editor.task.OnSuccessListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import welvaren.AdItem;
import welvaren.AdSettings;
import adlistener.AdLoadListener;
import listener.AdShowListener;

/**
 * Ad Request Manager
 */

public abstract class AdManager<T extends AdCacheBean> {

    /**
     * Filled by initPlatforms as a CopyOnWriteArrayList; refreshPlatforms replaces its contents in
     * place, so the list object stays the same.
     */
    List<AdLoader> platforms;

    long lastRequestTime;
    public List<AdLoadListener> listeners;
    /**
     * Not created in this class; hasAvailableAd, hasEnoughCached and closeAndRemove treat null as
     * empty.
     */
    public List<AdCacheBean> adCache;
    private int adType;
    private boolean configListenerAdded;


    /**
     * initPlatforms calls the abstract createPlatform from here, before a subclass constructor has
     * set its own fields.
     */
    AdManager(int adType) {
        this.adType = adType;
        initPlatforms();
    }

    /**
     * Closes and drops unavailable ads up to the first available one. This loop locks adCache.
     */
    public boolean hasAvailableAd(@NonNull Context context) {

        if (adCache == null || adCache.size() == 0) {
            return false;
        }
        synchronized (adCache) {
            Iterator<AdCacheBean> iterator = adCache.iterator();
            while (iterator.hasNext()) {
                AdCacheBean next = iterator.next();

                if (next.isAvailable(context)) {
                    return true;
                }
                next.onClose(context, false);
                iterator.remove();
            }
        }

        return false;
    }

    /**
     * Shows a new ad from {@link #newAd} when ads are enabled.
     */
    public void showAd(@NonNull Context context, String statisticsPlacementId, final AdShowListener listener) {
        if (!AdSdk.isAdAvailable()) {
            return;
        }
        T t;

        // The subclass picks the bean; nothing is shown when it returns null.
        t = pollAd(context);
        if (t != null) {

            t.show(context, statisticsPlacementId, listener);
        }

    }


    public abstract T pollAd(@NonNull Context context);



    /**
     * Drops unavailable ads from the cache.
     *
     * @return true when at least {@link #getCacheSize()} available ads of type 100001 are cached
     */
    private boolean hasEnoughCached(Context context) {
        if (adCache == null || adCache.size() == 0) {
            return false;
        }

        synchronized (adCache) {
            Iterator<AdCacheBean> iterator = adCache.iterator();
            int count = 0;
            while (iterator.hasNext()) {
                AdCacheBean adCacheBean = iterator.next();
                if (!adCacheBean.isAvailable(context)) {
                    adCacheBean.onClose(context, false);
                    iterator.remove();
                } else {
                    // Unavailable beans of any type are closed and removed, but only type 100001
                    // counts; with a limit of 2, two available 100001 beans give true even if
                    // other types are also cached.
                    if (adCacheBean.getAdType() == 100001) {
                        count++;
                    }
                }
            }

            return count >= getCacheSize();
        }
    }

    /**
     * The limit comes from the current cloud config, so it can change between calls.
     */
    public int getCacheSize() {
        return CloudConfigManager.getInstance().getConfig().getAdMaxCacheCount();
    }

    public abstract void loadAds(@NonNull Context context);

    public void removeListener(AdLoadListener listener) {
        if (listeners == null) {
            return;
        }

        synchronized (listeners) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    public void addListener(AdLoadListener listener) {
        // Creates the list on first use; a listener already present is not added twice.
        if (listeners == null) {
            listeners = Collections.synchronizedList(new ArrayList<AdLoadListener>());
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public boolean canLoad(Context context) {
        // Checks run in order: ads disabled, no platforms, a request within 500 ms of
        // lastRequestTime, then a full cache; the first that applies returns false.
        if (!AdSdk.isAdAvailable()) {
            StringBuilder builder = new StringBuilder();
            builder.append(getClass().getName()).append(" oadAd not Available with YoadxLibSdk.isAdAvailable is false");
            return false;
        }

        if (platforms == null || platforms.size() == 0) {
            // An empty list is rebuilt here, picking up config that arrived after construction.
            initPlatforms();

        }
        if (platforms == null) {
            StringBuilder builder = new StringBuilder();
            builder.append(getClass().getName()).append(" oadAd not Available with AdPlatformList is null");
            return false;
        }

        // A call 300 ms after lastRequestTime is refused; one after 600 ms passes this check.
        if (System.currentTimeMillis() - lastRequestTime < 500L) {
            StringBuilder builder = new StringBuilder();
            builder.append(getClass().getName()).append(" loadAd not Available with request ad frequently");
            return false;
        }

        // This check also closes and drops unavailable cached beans.
        if (hasEnoughCached(context)) {
            StringBuilder builder = new StringBuilder();
            builder.append(getClass().getName()).append(" oadAd not Available isOutCacheSize");
            return false;
        }
        return true;

    }

    public void initPlatforms() {
        if (!AdSdk.isAdAvailable()) {
            return;
        }
        // Loaders are built only when none exist; null results from createPlatform and duplicates,
        // judged by AdLoader.equals, are skipped.
        if (platforms == null || platforms.size() == 0) {
            platforms = new CopyOnWriteArrayList<>();

            List<AdItem> configs = getPlatformConfigs(adType);
            if (configs == null || configs.size() == 0) {
                // With no config for this type the list stays empty and the update callback is not
                // registered yet, so canLoad tries again on a later call.
                return;
            }

            for (AdItem config : configs) {

                AdLoader platform = createPlatform(config);

                if (platform != null && !platforms.contains(platform)) {
                    platforms.add(platform);
                }
            }
        }
        // Config updates call refreshPlatforms. The callback is registered once, on the first call
        // that gets past the ad check.
        if (configListenerAdded) {
            return;
        }
        configListenerAdded = true;
        CloudConfigManager.getInstance().addListener(new OnSuccessListener<AdSettings>() {
            @Override
            public void onSuccess(AdSettings... args) {
                refreshPlatforms();
            }
        });

    }

    public abstract AdLoader createPlatform(AdItem config);


    /**
     * Builds a fresh loader list from the current config, then puts back each existing loader
     * whose ad unit id matches a new one, so loaders that keep their id keep their instance.
     */
    public void refreshPlatforms() {
        List<AdItem> configs = getPlatformConfigs(adType);
        // A missing or empty config leaves the current loaders untouched.
        if (configs == null || configs.size() == 0) {
            return;
        }

        ArrayList<AdLoader> platforms = new ArrayList<>();

        for (AdItem config : configs) {

            AdLoader platform = createPlatform(config);

            if (platform != null && !platforms.contains(platform)) {
                platforms.add(platform);
            }
        }


        // Keep existing platform instances whose key is still configured
        int count = 0;
        for (AdLoader oldPlatform : this.platforms) {

            for (AdLoader newPlatform : platforms) {
                if (newPlatform.getAdUnitId().equals(oldPlatform.getAdUnitId())) {
                    // The old instance replaces the new one at the end of the list, and break
                    // leaves the inner loop before its iterator is used again; old [A, B] with new
                    // [A2, C], where A2 has A's id, gives [C, A] and count 1.
                    platforms.remove(newPlatform);
                    platforms.add(oldPlatform);
                    ++count;
                    break;
                }
            }
        }

        // When every old loader matched and the sizes agree, nothing is replaced; old [A, B] with
        // new [A2, B2] gives count 2 and returns here.
        if (count == platforms.size() && count == this.platforms.size()) {
            return;
        }

        this.platforms.clear();
        this.platforms.addAll(platforms);


    }

    public List<AdItem> getPlatformConfigs(int adType) {
        List<AdItem> configs = null;
        // Only these four types have a config list; any other type, including the bean default
        // 100001, returns null.
        switch (adType) {
            case 100000:
                configs = CloudConfigManager.getInstance().getConfig().getCommonInterstitialAdCloud();
                break;
            case 110000:
                configs = CloudConfigManager.getInstance().getConfig().getExtraRewardAdCloud();
                break;
            case 200000:
                configs = CloudConfigManager.getInstance().getConfig().getExtraInterstitialAdCloud();
                break;
            case 300000:
                configs = CloudConfigManager.getInstance().getConfig().getCommonRewardAdCloud();
                break;
            default:
                break;

        }
        return configs;
    }

    public void closeAndRemove(Context context, AdCacheBean adCacheBean, boolean cacheExpired) {
        if (adCache == null || adCache.size() == 0) {
            return;
        }
        synchronized (adCache) {
            if (adCache.size() > 0) {
                // The bean is closed before removal, with cacheExpired passed as its abandon flag.
                adCacheBean.onClose(context, cacheExpired);
                adCache.remove(adCacheBean);
            }
        }
    }

    void notifyListenersLoaded(Context context, String platformKey, String statisticsPlacementId, int status, String msg, String keyPrefix) {
        if (listeners == null) {
            return;
        }
        // Iterating a copy lets a listener add or remove listeners during its callback without
        // disturbing this loop.
        List<AdLoadListener> temp = new CopyOnWriteArrayList<>(listeners);
        for (Iterator<AdLoadListener> iterator = temp.iterator(); iterator.hasNext(); ) {
            AdLoadListener listener = iterator.next();
            listener.onLoaded(context, platformKey, statisticsPlacementId, status, msg, keyPrefix);
        }
    }

    void notifyListenersShown(Context context, AdCacheBean adCacheBean, String statisticsPlacementId, int status) {
        if (listeners == null) {
            return;
        }
        List<AdLoadListener> temp = new CopyOnWriteArrayList<>(listeners);
        for (Iterator<AdLoadListener> iterator = temp.iterator(); iterator.hasNext(); ) {
            AdLoadListener listener = iterator.next();
            listener.onShown(context, adCacheBean, statisticsPlacementId, status);
        }

    }


}
