/*
 * Singleton manager for type 200000 that builds its only kind of loader, a
 * PrimaryInterstitialLoader, from ad config entries and inherits all caching, loading and showing
 * from AbstractAdManager.
 */
package com.bramerel.editor.ad.manager;

import com.bramerel.editor.ad.platform.AdLoader;
import com.bramerel.editor.ad.platform.admob.interstitial.PrimaryInterstitialLoader;
import android.text.TextUtils;

import welvaren.AdItem;

/**
 * Admob插屏广告管理器
 */

public class AdmobInterstitialManager extends AbstractAdManager {

    public AdmobInterstitialManager() {
        super(200000);
    }

    private static AdmobInterstitialManager instance;

    public static synchronized AdmobInterstitialManager getInstance() {
        if (instance == null) {
            instance = new AdmobInterstitialManager();
        }
        return instance;
    }

    @Override
    public AdLoader createPlatform(AdItem config) {
        PrimaryInterstitialLoader platform = null;
        // Only a config with id 200001 and a non-empty unit gets a loader; any other entry yields
        // null.
        if (config.getId() == 200001 && !TextUtils.isEmpty(config.getUnit())) {
            platform = new PrimaryInterstitialLoader();
        }

        if (platform == null) {
            return null;
        }

        return fillPlatform(platform, config);
    }
}
