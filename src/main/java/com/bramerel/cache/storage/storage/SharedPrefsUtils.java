/*
 * Stores string values in SharedPreferences, picking the preferences file from the key itself, and
 * writes with commit so each write has finished when the method returns.
 */
package com.bramerel.cache.storage.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPrefsUtils {
    /**
     * The value is stored as String.valueOf(object), so null is saved as the text "null".
     */
    public static <T> boolean put(Context context, String key, T object) {
        try {
            return getEditor(context, key).putString(key, String.valueOf(object)).commit();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }

    public static String get(Context context, String key) {
        return getPreferences(context, key).getString(key, null);
    }

    public static boolean contains(Context context, String key) {
        return getPreferences(context, key).contains(key);
    }

    public static boolean remove(Context context, String key) {
        return getEditor(context, key).remove(key).commit();
    }

    private static SharedPreferences.Editor getEditor(Context context, String key) {
        return getPreferences(context, key).edit();
    }

    /**
     * The file name comes from the second underscore-separated part of the key:
     * "user_profile_name" goes to "base_storage_profile", while "token" or "a_" (split drops
     * trailing empty parts) go to the common file. A null context or empty key gives null, which
     * the public methods then dereference; only put catches the resulting error and returns false.
     */
    private static SharedPreferences getPreferences(Context context, String key) {
        if (context == null) {
            return null;
        } else {
            if (TextUtils.isEmpty(key)) {
                return null;
            } else {
                String[] split = key.split("_");
                String prefsName;
                if (split.length > 1) {
                    prefsName = "base_storage_" + split[1];
                } else {
                    prefsName = "sp_base_storage_common";
                }
                return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            }
        }
    }
}
