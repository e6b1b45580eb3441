/*
 * Shared constants for the ad layer: numeric levels and types, a backoff factor and ratio step, a
 * load wait limit, and string suffixes and keys.
 */
package com.bramerel.editor.ad.platform;

public class AdConstants {
    public static String pushBeanKey = "key_push_bean";
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;
    public static final double BACKOFF_FACTOR = 2.0;
    public static final double RATIO_STEP = 0.01;

    /**
     * Ten seconds in milliseconds (10 * 1000 = 10000). InterstitialRequest.isLoading treats a
     * request as still in flight until this much time has passed since its load started.
     */
    public static final int maxWaitMillis = 10 * 1000;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public static final String SPLASH_SUFFIX = "_splash";
    public static final String NATIVE_SUFFIX = "_native";
    public static final String INTERSTITIAL_IMG_SUFFIX = "_interstitial_img";
    public static final String INTERSTITIAL_BTN_SUFFIX = "_interstitial_btn";
    public static final String LAST_SHOW_TIME_SUFFIX = "_last_show_time";
    public static final String SHOW_COUNT_SUFFIX = "_show_count";
    public static final String CLICK_COUNT_SUFFIX = "_click_count";
    public static final String OBSERVE_PACKAGE_INSTALL_SUBFIX = "observe_package_install_subfix";

}
