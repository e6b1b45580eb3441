/*
 * Process-wide cache of loaded ad beans, held in a synchronized, self-sorting CustomAdCacheList
 * that addToCache creates on first use. addToCache admits new beans and bounds the list's size.
 * loadAd takes the first available bean out of the list, shows it and records the show time in
 * CacheManager, while hasAvailable only checks. Each pass over the list holds the list's lock, and
 * a null cache counts as empty.
 */
package com.bramerel.editor.ad.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bramerel.editor.AdSdk;
import com.bramerel.editor.ad.bean.AdCacheBean;
import com.bramerel.editor.ad.list.CustomAdCacheList;
import com.bramerel.editor.cache.CacheKeys;
import com.bramerel.editor.cache.CacheManager;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import adlistener.AdShowListener;

public class AdCacheManager {

    /**
     * Null until the first addToCache call; kept sorted by sortIndex, so iteration starts at the
     * lowest index.
     */
    public List<AdCacheBean> cache;

    private static AdCacheManager instance;

    /**
     * Synchronized on the class so concurrent first calls create only one instance.
     */
    public static synchronized AdCacheManager getInstance() {
        if (instance == null) {
            instance = new AdCacheManager();
        }
        return instance;
    }


    private void removeFromCache(Context context, AdCacheBean adCacheBean) {
        if (cache == null || cache.size() == 0) {
            return;
        }
        synchronized (cache) {
            if (cache.size() > 0) {
                cache.remove(adCacheBean);
            }
        }

    }

    /**
     * Every bean visited is removed, the returned one included, so a bean is handed out once and
     * unavailable beans met before it are dropped; returns null when ads are disabled or none is
     * available.
     */
    private AdCacheBean pollAvailable(Context context) {
        if (!AdSdk.isAdAvailable()) {
            return null;
        }
        if (cache != null && cache.size() != 0) {

            synchronized (cache) {
                Iterator<AdCacheBean> cacheBeanIterator = cache.iterator();

                while (cacheBeanIterator.hasNext()) {
                    AdCacheBean cacheBean = cacheBeanIterator.next();

                    cacheBeanIterator.remove();
                    if (cacheBean.isAvailable(context)) {
                        return cacheBean;
                    }
                }
            }
        }


        return null;
    }


    public boolean hasAvailable(@NonNull Context context) {
        if (cache == null || cache.size() == 0) {
            return false;
        }
        // Unlike pollAvailable, this keeps the first available bean and removes only the
        // unavailable ones ahead of it.
        synchronized (cache) {


            Iterator<AdCacheBean> cacheBeanIterator = cache.iterator();

            while (cacheBeanIterator.hasNext()) {
                AdCacheBean cacheBean = cacheBeanIterator.next();

                if (cacheBean.isAvailable(context)) {
                    return true;
                }
                cacheBeanIterator.remove();
            }
        }

        return false;
    }

    public void loadAd(@NonNull Context context, String logFlag, final AdShowListener listener) {
        if (!AdSdk.isAdAvailable()) {
            return;
        }

        AdCacheBean available = pollAvailable(context);
        if (available != null) {
            // The wrapper forwards each callback to the optional caller listener; onShow also
            // stores the current time under a key built from SHOW_TIME_PREFIX and the shown key.
            available.show(context, logFlag, new AdShowListener() {
                @Override
                public void onClick(String key, String msg, String eventType) {
                    if (listener != null) {
                        listener.onClick(key, msg, eventType);
                    }
                }

                @Override
                public void onClose(String key, String msg, String cacheKey) {
                    if (listener != null) {
                        listener.onClose(key, msg, cacheKey);
                    }
                }

                @Override
                public void onShow(String statisticsPlacementId, String key, String msg) {
                    if (listener != null) {
                        listener.onShow(statisticsPlacementId, key, msg);
                    }
                    String keyLimitItemShow = CacheKeys.buildKey(CacheKeys.SHOW_TIME_PREFIX, key);

                    CacheManager.putLong(keyLimitItemShow, System.currentTimeMillis());
                }
            });
        }
    }


    public void addToCache(Context context, AdCacheBean adCacheBean) {
        // Locks this manager so two first calls cannot each create a list.
        synchronized (this) {
            if (cache == null) {
                cache = Collections.synchronizedList(new CustomAdCacheList());
            }
        }
        try {


            synchronized (cache) {
                // A bean equal to one already cached is ignored.
                if (cache.size() == 0) {
                    cache.add(adCacheBean);
                } else if (!cache.contains(adCacheBean)) {
                    // With more than six beans, a new bean loaded earlier than the last (highest
                    // sortIndex) entry is rejected; otherwise entries from index 5 on are cut,
                    // e.g. 7 beans shrink to 5 and the new one makes 6.
                    if (cache.size() > 6) {
                        if (cache.get(cache.size() - 1).getLoadTime() > adCacheBean.getLoadTime()) {
                            return;
                        }
                        List<AdCacheBean> offset = cache.subList(5, cache.size());
                        cache.removeAll(offset);
                    }
                    cache.add(adCacheBean);
                    Collections.sort(cache);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }
}
