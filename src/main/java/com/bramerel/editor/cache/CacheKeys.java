/*
 * Holds the prefixes that storage keys are built from. The "sp_" and "file_" roots decide which
 * back end CacheImpl uses. The fields are mutable statics, and the derived ones are computed once
 * at class initialization.
 */
package com.bramerel.editor.cache;

import android.text.TextUtils;

import java.security.InvalidParameterException;

public class CacheKeys {


    public static String PREFIX_SP = "sp_"; //存放xml文件里面的key
    public static String PREFIX_SP_KEY_HOME = PREFIX_SP + "key_home_";
    private static String PREFIX_FILE = "file_";  //本地文件存放的key
    public static String PREFIX_FILE_CLOUD = PREFIX_FILE + "cloud_";  //本地文件存放的key

    public static String PREFIX_SP_AD = PREFIX_SP + "ad_";
    public static String SHOW_TIME_PREFIX = PREFIX_SP_AD + "show_time_";
    public static String LAST_SHOW_TIME = PREFIX_SP_AD + "last_show_time_";
    /** Prefix of the server's SharedPreferences keys (server/constants/AppConstants). */
    public static String PREFIX = PREFIX_SP;


    /**
     * Throws InvalidParameterException if either part is null or empty. Otherwise it concatenates
     * them, so ("sp_ad_", "x") gives "sp_ad_x".
     */
    public static String buildKey(String prefix, String key) {
        if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(key))
            throw new InvalidParameterException();

        return prefix + key;
    }

}
