/*
 * Holds shared static values: a cache key built on CacheKeys.PREFIX, a fixed platform name, and
 * public mutable fields any class can reassign.
 */
package com.bramerel.editor.server.constants;

import com.bramerel.editor.cache.CacheKeys;

public class AppConstants {
    // 用户行为首次打开时间
    public static final String KEY_FIRST_OPEN_TS = CacheKeys.PREFIX + "first_open_ts";
    public static int status = 0;
    public static String value = null;
    public static String label = null;
    public static final String PLATFORM = "android";
    public static boolean enabled = false;
}
