package com.bramerel.editor.constants;

import com.bramerel.editor.cache.CacheKeys;

/**
 * @Description: 广告相关配置
 */

public class AdTimingConfig {
    /**
     * 一小时（毫秒）
     */
    public static final long  ONE_HOUR_MILLIS=1000 *60*60;


    /**
     * 数据解析key
     */
    public static final String INFO_DECODED_KEY =CacheKeys.PREFIX_SP_AD+"_info_decoded_str";

    /**
     * 延迟时间（毫秒）
     */
    public static final int DELAY_MILLIS = 2000;
}
