/*
 * Singleton manager, type 100000 by default, that turns ad config entries into
 * SecondaryInterstitialLoader instances and relies on AbstractAdManager for everything else.
 */
package com.bramerel.editor.ad.manager;

import com.bramerel.editor.ad.platform.AdLoader;
import com.bramerel.editor.ad.platform.admob.interstitial.SecondaryInterstitialLoader;
import com.bramerel.editor.cloud.CloudConfigManager;
import android.text.TextUtils;

import welvaren.AdItem;

/**
 * 云控广告管理器
 */

public class CloudAdManager extends AbstractAdManager {
    public CloudAdManager() {
        this(100000);
    }

    /**
     * Lets a caller choose a manager type other than the default.
     */
    public CloudAdManager(int type) {
        super(type);
    }

    private static CloudAdManager instance;

    public static synchronized CloudAdManager getInstance() {
        if (instance == null) {
            instance = new CloudAdManager();
        }
        return instance;
    }

    @Override
    public AdLoader createPlatform(AdItem config) {
        SecondaryInterstitialLoader platform = null;
        // Entries other than id 100001 with a non-empty unit yield null and get no loader.
        if (config.getId() == 100001 && !TextUtils.isEmpty(config.getUnit())) {
            platform = new SecondaryInterstitialLoader();
        }

        if (platform == null) {
            return null;
        }

        return fillPlatform(platform, config);
    }

    /**
     * Reads the maximum ad cache count from the cloud config singleton.
     */
    private int getCloudCacheCount() {
            return CloudConfigManager.getInstance().getConfig().getAdMaxCacheCount();
    }
}
