package com.bramerel.editor.ad.manager;

import com.bramerel.editor.ad.platform.AdPlatform;
import com.bramerel.editor.ad.platform.admob.reward.AdmobRewardPlatform;
import com.bramerel.editor.util.StringUtil;

import config.PlatformConfig;

/**
 * 激励兜底广告管理器
 */
public class RewardFallbackManager extends RewardAdManager {
    /**
     * Reuses RewardAdManager's loading, caching and showing, with its own type 110000 and its own
     * singleton.
     */
    public RewardFallbackManager() {
        super(110000);
    }

    private static RewardFallbackManager instance;

    public static synchronized RewardFallbackManager getInstance() {
        if (instance == null) {
            instance = new RewardFallbackManager();
        }
        return instance;
    }

    @Override
    public AdPlatform createPlatform(PlatformConfig config) {
        AdmobRewardPlatform p = null;
        // Only a config of type 110001 with a valid unit id becomes a platform. The fields are
        // then copied as in RewardAdManager.
        if (config.getType() == 110001 && StringUtil.isValid(config.getUnitId())) {
            p = new AdmobRewardPlatform();
        }

        if (p == null) {
            return null;
        }

        p.setUnitId(config.getUnitId());
        p.setPlacement(config.getPlacement());
        p.setType(config.getType());
        p.setPriority(config.getPriority());
        p.setWeight(config.getWeight());
        p.setTimeout(config.getTimeout());
        p.setSource(config.getSource());

        return p;
    }
}
