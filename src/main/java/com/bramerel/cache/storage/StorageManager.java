/*
 * Gives the app one static entry point for key-value storage. getInstance builds a CacheStore over
 * CacheComponents once and initializes StorageCache, and every static call then forwards to that
 * shared delegate. While delegate is null, each call returns a fallback instead of failing: false,
 * null or the caller's default, and async calls pass that fallback straight to the listener. Typed
 * getters wrap getValue or getAsync and swap a null result for the default. The alias block at the
 * end maps other names onto the same calls.
 */
package com.bramerel.cache.storage;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.cache.storage.storage.StorageCache;

/**
 * 存取统一接口层
 */
public class StorageManager {


    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile StorageManager instance;

    /**
     * The context matters only on the first successful call. Later calls return the existing
     * instance and ignore their argument.
     */
    public static StorageManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StorageManager.class) {
                if (instance == null) {
                    instance = new StorageManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * A null context throws here, out of getInstance, and leaves instance null, so a later call
     * with a real context can still build it.
     */
    private StorageManager(Context context) {
        if (context == null) {
            throw new IllegalStateException(" context is null");
        }
        // Any Throwable during setup is printed and swallowed. The instance is still created, so
        // getInstance never retries, delegate may stay null, and every call then uses its
        // fallback.
        try {
            // delegate is static, so this check keeps an existing delegate from being replaced.
            if (delegate == null) {
                CacheComponents engine = new CacheComponents(context);
                // delegate is assigned before StorageCache.init runs. If init throws, calls
                // already route through the delegate even though StorageCache is not initialized.
                delegate = new CacheStore(engine);
                StorageCache.init(context);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by all static methods. It is written only inside the constructor, which runs under
     * the class lock in getInstance.
     */
    private static StorageApi delegate;

    /**
     * 仅在 delegate 为 StorageDelegate 时可用，否则返回 null
     */
    public static <T> String keyOf(T object) {
        // instanceof is also false for null, so this returns null before initialization as well.
        if (!(delegate instanceof CacheStore)) {
            return null;
        }
        return ((CacheStore) delegate).keyOf(object);
    }

    /**
     * 仅在 delegate 为 StorageDelegate 时可用，否则返回 null
     */
    public static <T> T getObject(String filePath, Class cls) {
        if (!(delegate instanceof CacheStore)) {
            return null;
        }
        return ((CacheStore) delegate).getObject(filePath, cls);
    }

    /**
     * key是否存在
     *
     * @param key
     * @return
     */
    public static boolean contains(String key) {
        // Before initialization every key reports absent.
        if (delegate == null) {
            return false;
        }
        return delegate.contains(key);
    }

    /**
     * key是否存在
     *
     * @param key
     */
    public static void containsAsync(String key, StorageCallback.Listener<Boolean> listener) {
        if (delegate == null) {
            if (listener != null) {
                listener.onResult(false);
            }
            return;
        }
        delegate.containsAsync(key, listener);
    }

    public static boolean remove(String key) {
        if (delegate == null) {
            return false;
        }
        return delegate.remove(key);
    }

    /**
     * Feeds the typed getters, which treat a null result as "use the default".
     */
    private static <T> T getValue(String key, Class cls) {
        if (delegate == null) {
            return null;
        }
        return delegate.get(key, cls);
    }

    private static <T> void getAsync(String key, Class cls, StorageCallback.Listener<T> listener) {
        if (delegate == null) {
            if (listener != null) {
                listener.onResult(null);
            }
            return;
        }
        // Adapts the listener to the delegate's Object-typed callback, passing null through as
        // null and casting any other value to T.
        delegate.getAsync(key, cls, new StorageCallback.Listener<Object>() {
            @Override
            public void onResult(Object value) {
                if (listener != null) {
                    if (value == null) {
                        listener.onResult(null);
                    } else {
                        listener.onResult((T) value);
                    }
                }
            }
        });
    }

    public static <T> boolean put(String key, @NonNull T t, boolean force) {
        if (delegate == null) {
            return false;
        }
        return delegate.put(key, t, force);
    }

    public static <T> void putAsync(String key, @NonNull T t, boolean force, StorageCallback.Listener<Boolean> listener) {
        if (delegate == null) {
            if (listener != null) {
                listener.onResult(false);
            }
            return;
        }
        delegate.putAsync(key, t, force, listener);
    }

    /**
     * The primitive def can never be null, so a null lookup always yields def. For example, a
     * missing key with def 0 returns 0.
     */
    public static long getLong(String key, @Nullable long def) {
        Long l = getValue(key, Long.class);
        if (l == null) {
            return def;
        } else {
            return l;
        }
    }

    public static void getLongAsync(String key, @Nullable final long def, StorageCallback.Listener<Long> listener) {
        getAsync(key, Long.class, new StorageCallback.Listener<Long>() {
            @Override
            public void onResult(Long value) {
                if (value == null) {
                    if (listener != null) {
                        listener.onResult(def);
                    }
                } else {
                    if (listener != null) {
                        listener.onResult(value);
                    }
                }
            }
        });

    }

    public static int getInt(String key, @NonNull int def) {
        Integer i = getValue(key, Integer.class);
        if (i == null) {
            return def;
        } else {
            return i;
        }
    }

    public static void getIntAsync(String key, @NonNull  int def, StorageCallback.Listener<Integer> listener) {
        getAsync(key, Integer.class, new StorageCallback.Listener<Integer>() {
            @Override
            public void onResult(Integer value) {
                if (value == null) {
                    if (listener != null) {
                        listener.onResult(def);
                    }
                } else {
                    if (listener != null) {
                        listener.onResult(value);
                    }
                }
            }
        });
    }

    /**
     * Returns a boxed Float, and def is autoboxed on the fallback path.
     */
    public static Float getFloat(String key, @NonNull float def) {
        Float f = getValue(key, Float.class);
        if (f == null) {
            return def;
        } else {
            return f;
        }
    }

    public static void getFloatAsync(String key, @NonNull float def, StorageCallback.Listener<Float> listener) {
        getAsync(key, Float.class, new StorageCallback.Listener<Float>() {
            @Override
            public void onResult(Float value) {
                if (value == null) {
                    if (listener != null) {
                        listener.onResult(def);
                    }
                } else {
                    if (listener != null) {
                        listener.onResult(value);
                    }
                }
            }
        });
    }

    public static Double getDouble(String key, @NonNull double def) {
        Double d = getValue(key, Double.class);
        if (d == null) {
            return def;
        } else {
            return d;
        }
    }

    public static void getDoubleAsync(String key, @NonNull double def, StorageCallback.Listener<Double> listener) {
        getAsync(key, Double.class, new StorageCallback.Listener<Double>() {
            @Override
            public void onResult(Double value) {
                if (value == null) {
                    if (listener != null) {
                        listener.onResult(def);
                    }
                } else {
                    if (listener != null) {
                        listener.onResult(value);
                    }
                }
            }
        });

    }

    public static boolean getBoolean(String key, boolean def) {
        Boolean b = getValue(key, Boolean.class);
        if (b == null) {
            return def;
        } else {
            return b;
        }
    }

    public static void getBooleanAsync(String key, boolean def, StorageCallback.Listener<Boolean> listener) {
        getAsync(key, Boolean.class, new StorageCallback.Listener<Boolean>() {
            @Override
            public void onResult(Boolean value) {
                if (value == null) {
                    if (listener != null) {
                        listener.onResult(def);
                    }
                } else {
                    if (listener != null) {
                        listener.onResult(value);
                    }
                }
            }
        });
    }

    /**
     * 空值或 "null" 字符串时返回默认值
     */
    public static String getString(String key, @NonNull String def) {
        String s = getValue(key, String.class);
        // An empty string and the literal text "null" both fall back. A stored "" with def "a"
        // returns "a".
        if (TextUtils.isEmpty(s) || "null".equals(s)) {
            return def;
        } else {
            return s;
        }
    }

    public static void getStringAsync(String key, @NonNull String def, StorageCallback.Listener<String> listener) {
        getAsync(key, String.class, new StorageCallback.Listener<String>() {
            @Override
            public void onResult(String value) {
                // Unlike getString, only null is replaced here, so a stored "" or "null" reaches
                // the listener as is.
                if (value == null) {
                    if (listener != null) {
                        listener.onResult(def);
                    }
                } else {
                    if (listener != null) {
                        listener.onResult(value);
                    }
                }
            }
        });
    }

    /**
     * Before initialization def comes back unchanged. Afterwards the delegate decides when to
     * apply it.
     */
    public static <T> T get(String key, T def, Class cls) {
        if (delegate == null) {
            return def;
        }
        return delegate.get(key, def, cls);
    }

    public static <T> void getAsync(String key, T def, Class cls, StorageCallback.Listener<T> listener) {
        if (delegate == null) {
            if (listener != null) {
                listener.onResult(def);
            }
            return;
        }
        delegate.getAsync(key, def, cls, listener);
    }

    /**
     * Defaults force to false.
     */
    public static <T> boolean put(String key, @NonNull T t) {
        return put(key, t, false);
    }

    public static <T> void putAsync(String key, @NonNull T t, StorageCallback.Listener<Boolean> listener) {
        putAsync(key, t, false, listener);
    }


    // The members below are the names the app calls StorageManager by (as CacheStorage,
    // SpStorage, StorageHelper, PreferenceStore, StorageUtils, CacheStore ...). Each one is one of
    // the calls above under that name.

    /**
     * Builds the instance (see getInstance). Later calls do nothing.
     */
    public static void initialize(Context context) {
        // Calling this with a null context on first use throws IllegalStateException from the
        // constructor.
        getInstance(context);
    }

    /**
     * Asynchronous, non-forced write, the same as putAsync(key, t, listener). The listener may be
     * null.
     */
    public static <T> void put(String key, @NonNull T t, StorageCallback.Listener<Boolean> listener) {
        // Despite its name, this overload writes asynchronously and returns nothing. The result
        // arrives through the listener.
        putAsync(key, t, false, listener);
    }

    /**
     * Synchronous write, the same as put(key, t, force).
     */
    public static <T> boolean putSync(String key, @NonNull T t, boolean force) {
        return put(key, t, force);
    }

    public static <T> boolean save(String key, @NonNull T t) {
        return put(key, t);
    }

    /**
     * The int is autoboxed to Integer and stored through the generic non-forced put.
     */
    public static boolean putInt(String key, int value) {
        return put(key, value);
    }

    public static boolean putLong(String key, long value) {
        return put(key, value);
    }

    public static boolean putBoolean(String key, boolean value) {
        return put(key, value);
    }

    public static void putBoolean(String key, boolean value, StorageCallback.Listener<Boolean> listener) {
        // Goes to the async put overload, so the value may not be written yet when this returns.
        put(key, value, listener);
    }

    public static boolean putString(String key, @NonNull String value) {
        return put(key, value);
    }

    public static <T> boolean putObject(String key, @NonNull T t) {
        return put(key, t);
    }

    public static <T> boolean putObject(String key, @NonNull T t, boolean force) {
        return put(key, t, force);
    }

    /**
     * The same as get(key, def, cls).
     */
    public static <T> T getObject(String key, T def, Class cls) {
        return get(key, def, cls);
    }

    public static <T> boolean putList(String key, @NonNull java.util.List<T> list) {
        return put(key, list);
    }

    /**
     * The same as get(key, def, cls); the stored entry carries its element class, cls is the one
     * of the elements.
     */
    public static <T> java.util.List<T> getList(String key, java.util.List<T> def, Class<T> cls) {
        return get(key, def, cls);
    }
}
