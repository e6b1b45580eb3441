/*
 * Static front for one disk-backed FileCache that holds string values under string keys. init must
 * run first; until a FileCache opens, reads return defaults and writes and lookups return false.
 * Typed getters read the stored string and convert it, and the contains helpers compare the stored
 * string with String.valueOf of the given value.
 */
package com.bramerel.cache.storage.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bramerel.cache.storage.storage.file.DiskFileUtils;
import com.bramerel.cache.storage.storage.file.FileCache;

import java.io.File;

public class StorageCache {

    /**
     * Multiplier on the volume size in setupCache; the internal cache directory gets half of it.
     */
    private static final int DEFAULT_VERSION = 2;
    // 文件缓存空间的大小默认值 = 8M
    private static final long DEFAULT_SIZE = 8 * 1024 * 1024;
    private static final String TAG = "laverne";
    private static final String CACHE_DIR_NAME = "persistance_cache";
    /**
     * Shared by all static methods; stays null when no open succeeds, and the last successful open
     * wins.
     */
    private static FileCache cache;

    public static void init(Context context) {
        initCache(context, CACHE_DIR_NAME, DEFAULT_VERSION, DEFAULT_SIZE);
    }

    /**
     * The size is total volume bytes times version divided by 1024, raised to at least size.
     * Example: a 32 GiB volume gives 64 MiB with version 2 and 32 MiB with version 1. With version
     * 2, a volume above about 1 TiB exceeds Integer.MAX_VALUE and throws, which initCache
     * swallows.
     */
    private static void setupCache(File file, String s, int version, long size) {

        StatFs statFs = new StatFs(file.getPath());
        long blockSize;
        long blockCount;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statFs.getBlockSizeLong();
            blockCount = statFs.getBlockCountLong();
        } else {
            blockSize = (long) statFs.getBlockSize();
            blockCount = (long) statFs.getBlockCount();
        }

        long defaultSize = blockSize * blockCount * version / 1024;
        if (defaultSize < size) {
            defaultSize = size;
        }
        String fullName = file + File.separator + s;
        if (defaultSize > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("maxSize exceeds the FileCache size limit!");
        }
        initDiskCache(fullName, defaultSize);
    }

    /**
     * The same limit is checked again here; a failed open is swallowed and leaves cache as it was.
     */
    private static void initDiskCache(String fullName, long defaultSize) {
        if (defaultSize > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("maxSize exceeds the FileCache size limit!");
        }

        try {
            cache = FileCache.open(new File(fullName), defaultSize, Integer.MAX_VALUE);
        } catch (Exception e) {
        }
    }

    /**
     * Two attempts run in order: the external cache dir when storage is mounted, then the app's
     * internal cache dir with half the version and half the minimum size (1 and 4 MiB by default).
     * If both open, the internal one replaces the external one.
     */
    private static void initCache(Context context, String cacheDir, int version, long defaultSize) {

        try {
            if ("mounted".equals(Environment.getExternalStorageState())) {
                File cacheFile = DiskFileUtils.getDiskCacheDir(context);
                setupCache(cacheFile, cacheDir, version, defaultSize);
            }
        } catch (Exception e) {
        }

        try {
            if (context.getCacheDir() != null) {
                File cacheFile = context.getCacheDir();
                setupCache(cacheFile, cacheDir, version / 2, defaultSize / 2);
            }
        } catch (Exception e) {
        }
    }

    /**
     * String.valueOf turns a null object into "null" before the lookup.
     */
    public static <T> boolean containsObject(String key, T object) {
        return containsKeyValue(key, String.valueOf(object));
    }

    public static boolean contains(String key) {
        if (cache == null || TextUtils.isEmpty(key)) {
            return false;
        }
        try {
            if (cache.contains(key)) {
                return true;
            }
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    /**
     * defaultData is used only while the cache is not open; an open cache returns whatever
     * FileCache.getString gives for the key.
     */
    public static String getString(String key, String defaultData) {
        return cache == null ? defaultData : cache.getString(key);
    }

    /**
     * Delegates to FileCache.containsKeyValue; any error thrown there counts as no match.
     */
    public static boolean containsKeyValue(String key, @NonNull String value) {
        if (cache != null && !TextUtils.isEmpty(key) && value != null) {
            try {
                if (cache.containsKeyValue(key, value)) {
                    return true;
                } else {
                    return false;
                }
            } catch (Throwable e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static void clear() {
        if (cache == null) {
            return;
        }
        cache.clear();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * Boolean.valueOf does not throw and is true only for "true" in any case, so null, "" or "yes"
     * give false, not defaultData.
     */
    public static boolean getBoolean(String key, boolean defaultData) {
        if (cache == null) {
            return defaultData;
        }
        String data = getString(key);
        try
        {
            return Boolean.valueOf(data);
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
            return defaultData;
        }
    }

    public static boolean containsBoolean(String key, boolean data) {
        if (cache != null && !TextUtils.isEmpty(key)) {
            try {
                return containsKeyValue(key, String.valueOf(data));
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    /**
     * Integer.valueOf throws on null, empty or non-numeric text, which falls back to defaultData;
     * "12.5" also gives defaultData.
     */
    public static int getInt(String key, int defaultData) {
        if (cache == null) {
            return defaultData;
        }
        String data = getString(key);

        try
        {
            return Integer.valueOf(data);
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
            return defaultData;
        }
    }

    public static boolean containsInt(String key, int data) {
        if (cache != null && !TextUtils.isEmpty(key)) {
            try {
                return containsKeyValue(key, String.valueOf(data));
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    public static double getDouble(String key) {
        return getDouble(key, 0.0);
    }

    /**
     * Double.valueOf accepts forms such as "1e3" and "NaN"; null or other text gives defaultData.
     */
    public static double getDouble(String key, double defaultData) {
        if (cache == null) {
            return defaultData;
        }
        String data = getString(key);

        try
        {
            return Double.valueOf(data);
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
            return defaultData;
        }
    }

    /**
     * Matching is on text, so containsDouble(key, 1) looks for "1.0", not "1".
     */
    public static boolean containsDouble(String key, double data) {
        if (cache != null && !TextUtils.isEmpty(key)) {
            try {
                return containsKeyValue(key, String.valueOf(data));
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    public static <T> T getObject(String key) {
        return (T) getString(key);
    }

    public static boolean remove(String key) {
        return false;
    }

    /**
     * Writes value under key (CacheStore and CacheImpl write their "file" keys here). False while
     * the cache is not open, for an empty key or a null value, or when the write fails.
     */
    public static boolean put(String key, String value) {
        if (cache == null || TextUtils.isEmpty(key) || value == null) {
            return false;
        }
        try {
            return cache.put(key, value);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

}
