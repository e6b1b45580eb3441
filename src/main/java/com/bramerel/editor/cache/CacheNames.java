/*
 * Builds storage names by prefixing "base_storage_", for example forName("x") returns
 * "base_storage_x".
 */
package com.bramerel.editor.cache;

public class CacheNames {

    public static final String PREFIX_BASE_STORAGE = "base_storage_"; //不维护Key，使用 forName 方法追加前缀

    // 应用公共名字
    public static final String BASE_STORAGE_COMMON = PREFIX_BASE_STORAGE + "common";

    public static String forName(String storageName) {
        return PREFIX_BASE_STORAGE + storageName;
    }
}
