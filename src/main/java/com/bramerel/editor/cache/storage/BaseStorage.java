/*
 * Stores values as strings in private shared preferences, choosing the preferences file from the
 * key itself. Each public method wraps its work in a catch-all, so any failure prints a stack
 * trace and gives false or null.
 */
package com.bramerel.editor.cache.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class BaseStorage {

    public static <T> boolean put(Context context, String key, T value) {

        try {
            // String.valueOf stores a null value as the text "null"; commit writes synchronously
            // and reports success.
            return getEditor(context, key).putString(key, String.valueOf(value)).commit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key) {

        try {
            return (T) getPreferences(context, key).getString(key, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Example: key "user_token_x" splits into user, token and x and uses file
     * "base_storage_token"; a key with no underscore, such as "token", uses "base_storage_common".
     */
    private static SharedPreferences getPreferences(Context context, String key) throws Throwable {
        // A null context or empty key returns null here, so the caller's chained call throws
        // inside its try and ends in false or null.
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String[] eles = key.split("_");
        String name;
        if (eles.length > 1) {
            name = "base_storage_" + eles[1];
        } else {
            name = "base_storage_common";
        }
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {

        try {
            return getPreferences(context, key).contains(key);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean remove(Context context, String key) {

        try {
            return getEditor(context, key).remove(key).commit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private static SharedPreferences.Editor getEditor(Context context, String key) throws Throwable {
        return getPreferences(context, key).edit();
    }

}
