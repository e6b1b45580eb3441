/*
 * Static facade over a single Cache created by init. Until a cache exists, calls return a neutral
 * result: false for writes, contains and remove, and null or the given default for reads. The
 * typed getters read through the private get with a boxed class and fall back to the default when
 * nothing usable comes back. The plain put stores values unencrypted.
 */
package com.bramerel.editor.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CacheManager {

    private static Cache cache;

    public static String FILE_PREFIX="file_";
    public static String SP_PREFIX="sp_";

    /**
     * Must run before any storage use. If StorageCache.init throws, cache is already set. If the
     * CacheImpl construction throws, cache stays null and every call falls back to its neutral
     * result.
     */
    public static void init(Context context) {
        try {
            cache = new CacheImpl(new CacheProvider(context));
            com.bramerel.cache.storage.storage.StorageCache.init(context);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Delegates with encrypt set to false.
     */
    public static <T> boolean put(String key, @NonNull T value) {
        return put(key, value, false);
    }

    public static <T> boolean put(String key, @NonNull T value, boolean encrypt) {
        if (cache == null)
            return false;
        return cache.put(key, value, encrypt);
    }

    /**
     * Returns null before init, so each typed getter substitutes its default.
     */
    private static <T> T get(String key, Class valueClass) {
        if (cache == null) {
            return null;
        }
        return cache.get(key, valueClass);
    }

    public static <T> T get(String key, T defValue, Class valueClass) {
        if (cache == null) {
            return defValue;
        }
        return cache.get(key, defValue, valueClass);
    }

    public static boolean contains(String key) {
        if (cache == null) return false;
        return cache.contains(key);
    }

    public static boolean remove(String key) {
        if (cache == null) return false;
        return cache.remove(key);
    }

    // ====================================  integer  =======================================

    /**
     * The same as put(key, value): an unencrypted write (ed/ad and hd callers use this name).
     */
    public static boolean putInt(String key, int value) {
        return put(key, value);
    }

    public static int getInt(String key, @NonNull int defValue) {
        // Integer.class tells the parser which type to rebuild. A missing key or a failed parse
        // gives null and then defValue.
        Integer value = get(key, Integer.class);
        if (value == null) {
            return defValue;
        }
        return value;
    }

    // ====================================  long  =======================================

    /**
     * The same as put(key, value): an unencrypted write.
     */
    public static boolean putLong(String key, long value) {
        return put(key, value);
    }

    public static long getLong(String key, @Nullable long defValue) {
        // AdReport reads its counters here with a default of 0, so the first call starts from
        // zero.
        Long value = get(key, Long.class);
        if (value == null) {
            return defValue;
        }
        return value;
    }

    // ====================================  float  =======================================

    public static Float getFloat(String key, @NonNull float defValue) {
        // The result is boxed but never null, because the default is autoboxed when nothing is
        // found.
        Float value = get(key, Float.class);
        if (value == null) {
            return defValue;
        }
        return value;
    }

    // ====================================  double  =======================================

    public static Double getDouble(String key, @NonNull double defValue) {
        Double value = get(key, Double.class);
        if (value == null) {
            return defValue;
        }
        return value;
    }

    // ====================================  boolean  =======================================

    public static boolean getBoolean(String key, boolean defValue) {
        Boolean value = get(key, Boolean.class);
        if (value == null) {
            return defValue;
        }
        return value;
    }

    // ====================================  String  =======================================

    public static String getString(String key, @NonNull String defValue) {
        String value = get(key, String.class);
        // The literal text "null" is treated like a missing value.
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return defValue;
        }
        return value;
    }

    // ====================================  encrypt  =======================================


    public static <T> String encode(T value) {
        // Returns null when there is no CacheImpl, which is different from the "" that
        // CacheImpl.encode returns when no encryptor exists.
        if (!(cache instanceof CacheImpl)) return null;
        return ((CacheImpl) cache).encode(value);
    }

    public static <T> T decode(String value, Class valueClass) {
        if (!(cache instanceof CacheImpl)) return null;
        return ((CacheImpl) cache).decode(value, valueClass);
    }

}
