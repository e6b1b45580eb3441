/*
 * Singleton reward manager of type 110000 that inherits all loading, caching and showing from
 * RewardAdManager and differs only in which config entry becomes a loader.
 */
package com.bramerel.editor.ad.manager;

import com.bramerel.editor.ad.platform.AdLoader;
import com.bramerel.editor.ad.platform.admob.reward.AdmobRewardPlatform;
import android.text.TextUtils;

import welvaren.AdItem;

/**
 * 激励兜底广告管理器
 */
public class RewardFallbackManager extends RewardAdManager {
    public RewardFallbackManager() {
        super(110000);
    }

    /**
     * This holder is separate from RewardAdManager's, so both singletons can exist side by side.
     */
    private static RewardFallbackManager instance;

    public static synchronized RewardFallbackManager getInstance() {
        if (instance == null) {
            instance = new RewardFallbackManager();
        }
        return instance;
    }

    @Override
    public AdLoader createPlatform(AdItem config) {
        AdmobRewardPlatform p = null;
        // Only id 110001 with a non-empty unit yields a loader.
        if (config.getId() == 110001 && !TextUtils.isEmpty(config.getUnit())) {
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
}
