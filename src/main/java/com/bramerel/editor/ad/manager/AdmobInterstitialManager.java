package com.bramerel.editor.ad.manager;

import com.bramerel.editor.ad.platform.AdPlatform;
import com.bramerel.editor.ad.platform.admob.interstitial.AdmobInterstitialPlatform;
import com.bramerel.editor.util.StringUtil;

import config.PlatformConfig;

/**
 * Admob插屏广告管理器
 */

public class AdmobInterstitialManager extends AbstractAdManager {

    public AdmobInterstitialManager() {
        super(200000);
    }

    private static AdmobInterstitialManager instance;

    /**
     * Created lazily. The method is synchronized so that concurrent first calls share one
     * instance.
     */
    public static synchronized AdmobInterstitialManager getInstance() {
        if (instance == null) {
            instance = new AdmobInterstitialManager();
        }
        return instance;
    }

    @Override
    public AdPlatform createPlatform(PlatformConfig config) {
        AdmobInterstitialPlatform platform = null;
        // Only a config of type 200001 with a valid unit id becomes a platform. Any other config
        // yields null.
        if (config.getType() == 200001 && StringUtil.isValid(config.getUnitId())) {
            platform = new AdmobInterstitialPlatform();
        }

        if (platform == null) {
            return null;
        }

        return fillPlatform(platform, config);
    }
}
