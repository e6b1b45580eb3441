/*
 * Keeps a cache of loaded ads for one ad type and drives loading and showing across the manager's
 * configured platforms. startLoading hands each AdLoader this manager as its load listener, either
 * at once or after a delay on the main handler. onAdLoaded then puts each finished ad into the
 * shared adCache list. pollAd and showAd later take the first still-available ad from that list,
 * and closing a shown ad calls loadAds to start refilling. Subclasses supply createPlatform and
 * usually build each loader through fillPlatform.
 */
package com.bramerel.editor.ad.manager;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.bramerel.editor.AdSdk;
import com.bramerel.editor.ad.bean.AdCacheBean;
import com.bramerel.editor.ad.list.CustomAdCacheList;
import com.bramerel.editor.ad.platform.AdLoader;
import com.bramerel.editor.cache.CacheKeys;
import com.bramerel.editor.cache.CacheManager;
import com.bramerel.editor.util.MainHandler;

import welvaren.AdItem;
import listener.AdStatusListener;
import listener.AdLoadListener;
import listener.AdShowListener;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractAdManager<T extends AdCacheBean> extends AdManager<T> implements AdLoadListener {
    /**
     * Delayed platform loads in startLoading are posted to this handler.
     */
    Handler mainHandler = MainHandler.getHandler();

    public AbstractAdManager(int type) {
        super(type);
    }

    // 管理器内部事件通知器
    public AdStatusListener eventNotifier;

    public AdStatusListener getEventNotifier() {
        return eventNotifier;
    }

    @Override
    public void onAdLoaded(Context context, AdCacheBean ad, String placementId, int type) {
        //初始化内存缓存列表
        synchronized (this) {
            // Locking on the manager keeps two concurrent load callbacks from each creating a list
            // and losing one of them.
            if (adCache == null) {
                adCache = Collections.synchronizedList(new CustomAdCacheList());
            }
        }
        // The contains check keeps the same ad from being cached twice if a loader reports it
        // again.
        if (!adCache.contains(ad)) {
            adCache.add(ad);
        }

        //分发开启缓存下一个广告的事件
        notifyListenersShown(context, ad, placementId, type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T pollAd(Context context) {
        if (!AdSdk.isAdAvailable()) {
            return null;
        }

        T temp = null;
        if (adCache == null || adCache.size() == 0) {
            return temp;
        }
        // A synchronizedList still needs manual locking while iterating, so the whole scan holds
        // the list's lock. Unavailable ads met before the first available one are closed and
        // removed. That first available ad is also closed with onClose(context, true), then
        // removed and returned, and later entries stay. Example: [expired A, ready B, ready C]
        // returns B and leaves [C].
        synchronized (adCache) {
            Iterator iterator = adCache.iterator();
            while (iterator.hasNext()) {
                T item = (T) iterator.next();
                if (item.isAvailable(context)) {
                    item.onClose(context, true);
                    iterator.remove();
                    temp = item;
                    break;
                } else {
                    item.onClose(context, true);
                    iterator.remove();
                }
            }
            return temp;
        }
    }

    public void startLoading(Context context, String scene) {
        // 取消请求广告
        if (!canLoad(context)) {
            return;
        }
        lastRequestTime = System.currentTimeMillis();

        // Iterating a copy lets the platform list change while loads are being started. A timeout
        // of 0 loads at once, and a positive value posts the load that many milliseconds later, so
        // 3000 runs it after three seconds. A negative value starts no load for that platform.
        List<AdLoader> platformList = new CopyOnWriteArrayList<>(platforms);
        for (final AdLoader platform : platformList) {
            if (platform.getTimeoutMillis() == 0) {
                new StringBuilder().append("DiscourageManager start loadAd ").append(platform.getPlacement())
                        .append(";;unitId==").append(platform.getAdUnitId());
                // The notifier is handed over before load so the platform can report status from
                // the start; the value set at this moment is the one the platform keeps.
                platform.setAdStatusListener(eventNotifier);
                platform.load(context, this);
            } else if (platform.getTimeoutMillis() > 0) {
                platform.setAdStatusListener(eventNotifier);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new StringBuilder().append("DiscourageManager start loadAd with delay")
                                .append(platform.getTimeoutMillis()).append(";;").append(platform.getPlacement())
                                .append(";;u").append(platform.getAdUnitId());
                        platform.load(context, AbstractAdManager.this);
                    }
                }, platform.getTimeoutMillis());
            }
        }
    }

    @Override
    public void onLoadStatus(Context context, String platform, String unitId, int scene, String statusPlatform, String statusUnitId) {
        notifyListenersLoaded(context, platform, unitId, scene, statusPlatform, statusUnitId);
    }

    @Override
    public void showAd(@NonNull Context context, String scene, final AdShowListener listener) {
        if (!AdSdk.isAdAvailable()) {
            return;
        }

        T ad = pollAd(context);
        if (ad != null) {
            ad.show(context, scene, new AdShowListener() {
                @Override
                public void onShown(String scene, String platform, String unitId) {
                    if (listener != null) {
                        listener.onShown(scene, platform, unitId);
                    }
                    // Stores the show time per platform, under a key built from LAST_SHOW_TIME and
                    // the platform name.
                    CacheManager.putLong(CacheKeys.buildKey(CacheKeys.LAST_SHOW_TIME, platform), System.currentTimeMillis());
                }

                @Override
                public void onClosed(String scene, String platform, String unitId) {
                    // Refilling starts before the caller hears about the close.
                    loadAds(context);
                    if (listener != null) {
                        listener.onClosed(scene, platform, unitId);
                    }
                }

                @Override
                public void onClicked(String scene, String platform, String unitId) {
                    if (listener != null) {
                        listener.onClicked(scene, platform, unitId);
                    }
                }
            });
        }
    }

    @Override
    public void loadAds(@NonNull Context context) {
        startLoading(context, "");
    }

    public void setEventNotifier(AdStatusListener listener) {
        this.eventNotifier = listener;
    }

    /**
     * Only cached ads whose getAdType() is 100001 and that are still available count; unlike
     * pollAd, nothing is removed or closed.
     */
    public boolean hasReadyAd(Context context) {
        if (adCache != null && adCache.size() != 0) {
            synchronized (adCache) {
                for (AdCacheBean ad : adCache) {
                    if (ad.getAdType() == 100001 && ad.isAvailable(context))
                        return true;
                }
            }
        }

        return false;
    }

    /**
     * Copies unit id, name, weight and load delay from the config onto the loader and returns that
     * same loader, or null if either argument is null.
     */
    public AdLoader fillPlatform(AdLoader p, AdItem config) {
        if (p == null || config == null) {
            return null;
        }

        p.setAdUnitId(config.getUnit());
        p.setPlacement(config.getName());
        p.setSortOrder(config.getWeight());
        p.setTimeoutSeconds(config.getLoadDelaySec());

        return p;
    }
}
