package com.bramerel.editor.ad.manager;

import com.bramerel.editor.ad.platform.AdPlatform;
import com.bramerel.editor.ad.platform.admob.interstitial.AdmobCloudInterstitialPlatform;
import com.bramerel.editor.cloud.CloudConfigManager;
import com.bramerel.editor.helper.AdHelper;
import com.bramerel.editor.util.StringUtil;

import config.PlatformConfig;

/**
 * 云控广告管理器
 */

public class CloudAdManager extends AbstractAdManager {
    public CloudAdManager() {
        // The no-argument constructor, which the singleton uses, fixes the type at 100000.
        this(100000);
    }

    public CloudAdManager(int type) {
        super(type);
    }

    private static CloudAdManager instance;
    private AdHelper helper;

    public static synchronized CloudAdManager getInstance() {
        if (instance == null) {
            instance = new CloudAdManager();
        }
        return instance;
    }

    @Override
    public AdPlatform createPlatform(PlatformConfig config) {
        AdmobCloudInterstitialPlatform platform = null;
        // Only a config of type 100001 with a valid unit id becomes a platform. Any other config
        // yields null.
        if (config.getType() == 100001 && StringUtil.isValid(config.getUnitId())) {
            platform = new AdmobCloudInterstitialPlatform();
        }

        if (platform == null) {
            return null;
        }

        return fillPlatform(platform, config);
    }

    private int getCloudCacheCount() {
            // The count is read from the cloud config on every call and is not stored here.
            return CloudConfigManager.getInstance().getAdConfig().getCacheCount();
    }
}
