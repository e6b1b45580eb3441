/*
 * Stores the details of one ad in public static fields. Each call to set replaces all of them
 * together, so the values always describe the ad passed last and are shared across the whole
 * process.
 */
package com.bramerel.editor.helper;

/**
 * @Description: 保存广告信息
 */

public class AdInfoHolder {
    public static String adId = "";
    public static String adUnitId = "";
    public static String adPlatform = "";
    public static String adSource = "";
    public static String adCountry = "";
    public static String adScenes = "";
    public static String adAdapter = "";
    public static String adFormat = "";
    public static boolean isBidding = false;
    public static boolean isCached = false;
    public static int adPriority = 0;

    /**
     * Overwrites every field in one call, with no copying or null check. The parameter order does
     * not follow the field order: adFormat is the fourth argument, country goes to adCountry and
     * isCache goes to isCached. Arguments must therefore be placed by position with care.
     */
    public static void set(String adId, String adUnitId, String adPlatform, String adFormat, String adSource, String country, String adScenes, String adAdapter, int adPriority, boolean isBidding, boolean isCache) {
        AdInfoHolder.adId = adId;
        AdInfoHolder.adPlatform = adPlatform;
        AdInfoHolder.adUnitId = adUnitId;
        AdInfoHolder.adFormat = adFormat;
        AdInfoHolder.adSource = adSource;
        AdInfoHolder.adCountry = country;
        AdInfoHolder.adScenes = adScenes;
        AdInfoHolder.adPriority = adPriority;
        AdInfoHolder.adAdapter = adAdapter;
        AdInfoHolder.isBidding = isBidding;
        AdInfoHolder.isCached = isCache;
    }

}
