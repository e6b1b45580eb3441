/*
 * Caches and shows rewarded ads for one manager type, following the same load, cache and poll flow
 * as AbstractAdManager but written directly on AdManager. loadAds asks each platform to load with
 * this manager as listener. onAdLoaded prunes expired ads and appends the new one to adCache.
 * showAd polls the first available ad and wraps the caller's listener so reward and video-complete
 * events reach it. Closing a shown ad calls loadAds again, and load-start events go to registered
 * listeners that implement LoadStartListener.
 */
package com.bramerel.editor.ad.manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bramerel.editor.AdSdk;
import com.bramerel.editor.ad.bean.AdCacheBean;
import com.bramerel.editor.ad.list.CustomAdCacheList;
import com.bramerel.editor.ad.platform.AdLoader;
import com.bramerel.editor.ad.platform.admob.reward.AdmobRewardPlatform;
import com.bramerel.editor.util.MainHandler;

import welvaren.AdItem;
import listener.AdLoadListener;
import listener.AdShowListener;
import listener.LoadStartListener;
import listener.RewardShowListener;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardAdManager<T extends AdCacheBean> extends AdManager<AdCacheBean> implements AdLoadListener {
    /**
     * Delayed platform loads are posted to this handler.
     */
    private Handler handler = MainHandler.getHandler();

    public RewardAdManager() {
        this(300000);
    }

    public RewardAdManager(int type) {
        super(type);
    }

    private static RewardAdManager instance;

    public static synchronized RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }

    @Override
    public void onAdLoaded(Context context, AdCacheBean ad, String placementId, int type) {
        //初始化内存缓存列表
        synchronized (this) {
            // Locking the manager keeps concurrent load callbacks from each creating their own
            // list.
            if (adCache == null) {
                adCache = Collections.synchronizedList(new CustomAdCacheList());
            }
        }

        //删除所有过期的广告
        removeExpiredAds(context);

        // Unlike AbstractAdManager, no contains check runs before adding.
        adCache.add(ad);

        //分发开启缓存下一个广告的事件
        notifyListenersShown(context, ad, placementId, type);
    }

    /**
     * 删除所有过期的广告
     */
    private void removeExpiredAds(Context context) {
        if(adCache == null) {
            return;
        }

        // Iteration over a synchronizedList must hold its lock. Expired ads are closed with
        // onClose(context, false), while pollAd uses true for the ads it drops.
        synchronized (adCache) {
            AdCacheBean adapter;
            Iterator iterator = adCache.iterator();
            while (iterator.hasNext()) {
                adapter = (AdCacheBean) iterator.next();
                if (!adapter.isAvailable(context)) {
                    adapter.onClose(context, false);
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public AdCacheBean pollAd(@NonNull Context context) {
        if (!AdSdk.isAdAvailable()) {
            return null;
        }

        AdCacheBean temp = null;
        if (adCache == null || adCache.size() == 0) {
            return temp;
        }

        // Example: with [expired A, ready B, ready C] the scan closes and removes A, closes and
        // removes B and returns it, and leaves [C]. With only expired ads the list ends empty and
        // null is returned.
        synchronized (adCache) {
            Iterator iterator = adCache.iterator();
            while (iterator.hasNext()) {
                AdCacheBean item = (AdCacheBean) iterator.next();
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
        }
        return temp;
    }

    @Override
    public boolean hasAvailableAd(@NonNull Context context) {
        AdCacheBean temp;
        if (adCache == null || adCache.size() == 0) {
            return false;
        }
        // Stops at the first available ad. Unavailable ads ahead of it are removed without onClose
        // being called, so this check also shrinks the cache.
        synchronized (adCache) {
            Iterator iterator = adCache.iterator();
            while (iterator.hasNext()) {
                temp = (AdCacheBean) iterator.next();
                if (temp.isAvailable(context)) {
                    return true;
                } else {
                    iterator.remove();
                }
            }
        }
        return false;
    }

    /**
     * 开始批量加载这一层的广告
     */
    @Override
    public void loadAds(@NonNull final Context context) {

        if (!canLoad(context)) {
            return;
        }
        lastRequestTime = System.currentTimeMillis();

        // Iterates a copy of the platform list. A timeout of 0 loads immediately, a positive one
        // posts the load that many milliseconds later, and a negative one skips the load.
        List<AdLoader> platformList = new CopyOnWriteArrayList<>(platforms);
        for (final AdLoader platform : platformList) {
            // Fires once for each platform, before its timeout is checked.
            notifyLoadStart();
            if (platform.getTimeoutMillis() == 0) {
                platform.load(context, this);
            } else if (platform.getTimeoutMillis() > 0) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        platform.load(context, RewardAdManager.this);
                    }
                }, platform.getTimeoutMillis());
            }
        }
    }

    @Override
    public AdLoader createPlatform(AdItem config) {
        // Only id 300001 with a non-empty unit yields an AdmobRewardPlatform, filled from the
        // config the same way fillPlatform does; anything else returns null.
        AdmobRewardPlatform p = null;
        if (config.getId() == 300001 && !TextUtils.isEmpty(config.getUnit())) {
            p = new AdmobRewardPlatform();
        }

        if (p == null) {
            return null;
        }

        p.setAdUnitId(config.getUnit());
        p.setPlacement(config.getName());
        p.setSortOrder(config.getWeight());
        p.setTimeoutSeconds(config.getLoadDelaySec());

        return p;
    }

    void notifyLoadStart() {
        if (listeners == null) {
            return;
        }
        // A snapshot copy lets listeners be added or removed while events are sent; only those
        // implementing LoadStartListener are told.
        List<AdLoadListener> listenerList = new CopyOnWriteArrayList<>(listeners);
        for (AdLoadListener manager : listenerList) {
            if (manager instanceof LoadStartListener) {
                ((LoadStartListener) manager).onLoadStart();
            }
        }
    }

    @Override
    public void onLoadStatus(Context context, String scene, String platform, int status, String sessionId, String unitId) {
        notifyListenersLoaded(context, scene, platform, status, sessionId, unitId);
    }

    @Override
    public void showAd(@NonNull final Context context, String scene, final AdShowListener listener) {
        if (!AdSdk.isAdAvailable()) {
            return;
        }

        AdCacheBean ad = pollAd(context);
        if (ad != null) {
            // The wrapper forwards every event. onRewarded and onVideoComplete reach the caller
            // only if its listener is a RewardShowListener, which also covers a null listener. If
            // pollAd returns null, nothing is shown and no callback fires.
            ad.show(context, scene, new RewardShowListener() {
                @Override
                public void onClosed(String scene, String platform, String unitId) {
                    if (listener != null) {
                        listener.onClosed(scene, platform, unitId);
                    }
                    // The caller hears of the close before refilling starts, the opposite order
                    // from AbstractAdManager.
                    loadAds(context);
                }

                @Override
                public void onRewarded(String scene, String platform, String unitId) {
                    if (listener instanceof RewardShowListener) {
                        ((RewardShowListener) listener).onRewarded(scene, platform, unitId);
                    }
                }

                @Override
                public void onVideoComplete(String scene, String platform, String unitId) {
                    if (listener instanceof RewardShowListener) {
                        ((RewardShowListener) listener).onVideoComplete(scene, platform, unitId);
                    }
                }

                @Override
                public void onShown(String scene, String platform, String unitId) {
                    if (listener != null) {
                        listener.onShown(scene, platform, unitId);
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
}
