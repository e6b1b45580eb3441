package com.bramerel.cache.storage;

import android.text.TextUtils;
import android.util.Base64;

import com.bramerel.cache.storage.encrypt.Encryptor;
import com.bramerel.editor.cache.CacheEntry;

/**
 * Cache store
 */
public class CacheStore implements StorageApi {

    private CacheComponents components;

    private corel.Serializer metaProcessor;

    private Encryptor encryptor;

    private com.bramerel.cache.storage.parser.JsonParser parser;

    /**
     * Collaborators are fetched once here, so an encryptor that was unavailable when this store
     * was built stays null for its lifetime, even if a later components call would succeed.
     */
    CacheStore(CacheComponents components) {
        this.components=components;
        this.parser=components.parser();
        this.metaProcessor=components.metaProcessor();
        this.encryptor=components.encryptor();
    }

    /**
     * determine whether key exists
     * @param key key
     * @return true / false
     */
    @Override
    public boolean contains(String key) {

        // Keys are routed by prefix, and "file" is tested before "sp". A key with neither prefix
        // is reported absent. key must not be null.
        if (key.startsWith("file")) {
            return com.bramerel.cache.storage.storage.StorageCache.contains(key);
        }
        if (key.startsWith("sp")) {
            return com.bramerel.cache.storage.storage.SharedPrefsUtils.contains(components.context(), key);
        }
        return false;
    }

    /**
     * Serializes the value and encodes it as Base64; returns "" if no encryptor is available or encoding fails
     *
     * @param rustable value
     * @param <T> Generics
     * @return base64 string
     */
    public <T> String keyOf(T rustable) {

        String result = "";
        // Returns "" both when there is no encryptor and when encoding fails. The value is only
        // Base64-encoded here, never encrypted.
        if (encryptor == null) return "";

        String value = parser.toJsonOrNull(rustable);

        try {
            // DEFAULT wraps long output into lines. getObject decodes with the same flag, so the
            // two round-trip.
            result= Base64.encodeToString(value.getBytes(),Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * check whether an element is stored
     * @param key key
     * @param callback receives the result
     */
    @Override
    public void containsAsync(final String key, final StorageCallback.Listener<Boolean> callback) {

        // Runs on the shared worker executor, so the callback fires on that thread. For a key with
        // neither prefix, the callback is never called.
        com.bramerel.cache.storage.thread.ExecutorHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (key.startsWith("file")) {
                    boolean result= com.bramerel.cache.storage.storage.StorageCache.contains(key);
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }
                else if (key.startsWith("sp")) {
                    boolean result= com.bramerel.cache.storage.storage.SharedPrefsUtils.contains(components.context(), key);
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }
            }
        });
    }

    /**
     * remove element on the calling thread
     * @param key key
     * @return true / false
     */
    @Override
    public boolean remove(String key) {
        // Same routing as contains, but removes the entry.
        if (key.startsWith("file")) {
            return com.bramerel.cache.storage.storage.StorageCache.remove(key);
        }
        if (key.startsWith("sp")) {
            return com.bramerel.cache.storage.storage.SharedPrefsUtils.remove(components.context(), key);
        }
        return false;
    }

    /**
     * query element in cache
     *
     * @param key key
     * @param type type
     * @param <T> Generics
     * @return value. null if not found
     */
    @Override
    public <T> T get(String key, Class type) {

        if (TextUtils.isEmpty(key)) {
            return null;
        }

        String base64=null;

        if (key.startsWith("file")) {
            base64= com.bramerel.cache.storage.storage.StorageCache.getString(key);
        }
        else if (key.startsWith("sp")) {
            base64= com.bramerel.cache.storage.storage.SharedPrefsUtils.get(components.context(), key);
        }

        // Missing storage, an empty stored string and an unknown prefix all end here as "not
        // found".
        if (TextUtils.isEmpty(base64)) {
            return null;
        }

        // A stored string the meta processor cannot parse is treated like a missing entry.
        StorageType meta=toStorageType(metaProcessor.deserialize(base64));

        if (meta == null) {
            return null;
        }

        String value;
        // Encrypted entries need an encryptor. Without one they read as null rather than as
        // ciphertext.
        if (meta.isZeroCode) {
            //如果是加密的value
            if (encryptor == null) {
                return null;
            }
            try {
                // Decryption uses the same key string that put encrypted with, so the
                // ciphertext is tied to that key.
                value=encryptor.decrypt(key, meta.key);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        else {
            value=meta.key;
        }

        Object object=null;
        try {
            // A parse failure leaves object null, so it looks the same as a missing entry.
            object= parser.parse(value, meta, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unchecked cast: a type mismatch surfaces as ClassCastException where the caller assigns
        // the result, not here.
        return (T) object;
    }

    /**
     * Decodes a Base64 string and parses it; returns null if no encryptor is available or decoding fails
     *
     * @param key base64 string
     * @param destType type
     * @param <T> Generics
     * @return value
     */
    public <T> T getObject(String key,Class destType){
        // Returns null when there is no encryptor or when decoding or parsing fails. key is the
        // Base64 text produced by keyOf.
        if (encryptor == null) return null;

        String base64String=null;
        try {
            base64String=new String(Base64.decode(key.getBytes(),Base64.DEFAULT)) ;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        try {
            return parser.fromJson(base64String,destType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取 缓存内容
     *
     * @param key key
     * @param defaultValue returned if nothing is found
     * @param type type
     * @param <T> Generics
     * @return value
     */
    @Override
    public <T> T get(String key, T defaultValue, Class type) {
        // Any read failure, or a stored null, yields defaultValue.
        T result= get(key, type);
        return result == null ? defaultValue : result;
    }

    /**
     * 获取 缓存内容
     *
     * @param key key
     * @param defaultValue passed on if nothing is found
     * @param type type
     * @param complete receives the value
     * @param <T> Generics
     */
    @Override
    public <T> void getAsync(String key, final T defaultValue, Class type, final StorageCallback.Listener<T> complete) {

        // When the key is empty, getAsync(key, type, callback) answers at once, so defaultValue reaches complete on the
        // calling thread. Otherwise it arrives on the worker thread.
        getAsync(key, type, new StorageCallback.Listener<T>() {
            @Override
            public void onResult(T s) {

                if (s == null) {
                    if (complete != null) {
                        complete.onResult(defaultValue);
                    }
                    return;
                }
                if (complete != null) {
                    complete.onResult(s);
                }
            }
        });

    }

    /**
     * write element to cache store
     *
     * @param key   key
     * @param value value
     * @param encrypt 是否加密本地缓存内容
     * @return true / false
     */
    @Override
    public <T> boolean put(String key, T value, boolean encrypt) {

        // Rejects bad keys by throwing rather than returning false, so callers see the misuse.
        if (TextUtils.isEmpty(key) || (!key.startsWith("file") && !key.startsWith("sp"))) {
            throw new IllegalArgumentException("key cannot be empty, and must start with \"sp\" or \"file\". Please check the notes in YoloCacheConstants.java");
        }

        String json=parser.toJsonOrNull(value);
        if (TextUtils.isEmpty(json)) {
            return false;
        }

        // If encryption is requested but unavailable, the write fails. It never falls back to
        // storing plaintext.
        if (encrypt) {
            if (encryptor == null) return false;

            try {
                json=encryptor.encrypt(key, json);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        // The encrypt flag and the original value go to the meta processor. Reads decide whether
        // to decrypt from the parsed metadata.
        String metaValue=metaProcessor.serialize(encrypt, json, value);

        if (TextUtils.isEmpty(metaValue)) {
            return false;
        }

        if (key.startsWith("file")) {
            return com.bramerel.cache.storage.storage.StorageCache.put(key, metaValue);
        }

        if (key.startsWith("sp")) {
            return com.bramerel.cache.storage.storage.SharedPrefsUtils.put(components.context(), key, metaValue);
        }

        return false;
    }

    @Override
    public <T> void putAsync(final String key, final T value, final boolean encrypt, final StorageCallback.Listener<Boolean> callback) {

        // Key validation throws on the caller's thread before anything is scheduled. Every later
        // failure is reported as FALSE through the callback on the worker thread.
        if (TextUtils.isEmpty(key) || (!key.startsWith("file") && !key.startsWith("sp"))) {
            throw new IllegalArgumentException("key cannot be empty, and must start with \"sp\" or \"file\". Please check the notes in YoloCacheConstants.java");
        }

        com.bramerel.cache.storage.thread.ExecutorHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Same steps and order as put: serialize, optionally encrypt, wrap in
                // metadata, then store.
                String json=parser.toJsonOrNull(value);
                if (TextUtils.isEmpty(json)) {
                    if (callback != null) {
                        callback.onResult(Boolean.FALSE);
                    }
                    return;
                }

                if (encrypt) {
                    if (encryptor == null) {
                        if (callback != null) {
                            callback.onResult(Boolean.FALSE);
                        }
                        return;
                    }

                    try {
                        json=encryptor.encrypt(key, json);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onResult(Boolean.FALSE);
                        }
                        return;
                    }
                }

                String metaValue=metaProcessor.serialize(encrypt, json, value);

                if (TextUtils.isEmpty(metaValue)) {
                    if (callback != null) {
                        callback.onResult(Boolean.FALSE);
                    }
                    return;
                }

                if (key.startsWith("file")) {
                    boolean result= com.bramerel.cache.storage.storage.StorageCache.put(key, metaValue);
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }
                else if (key.startsWith("sp")) {
                    boolean result= com.bramerel.cache.storage.storage.SharedPrefsUtils.put(components.context(), key, metaValue);
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }
            }
        });
    }

    /**
     * 获取 缓存内容
     *
     * @param key key
     * @param type type
     * @param callback receives the value, null if not found
     * @param <T> Generics
     */
    @Override
    public <T> void getAsync(final String key, final Class type, final StorageCallback.Listener<T> callback) {

        // An empty key answers null immediately on the calling thread. All other outcomes arrive
        // on the worker thread.
        if (TextUtils.isEmpty(key)) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }

        com.bramerel.cache.storage.thread.ExecutorHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {

                String base64=null;

                if (key.startsWith("file")) {
                    base64= com.bramerel.cache.storage.storage.StorageCache.getString(key);
                }
                else if (key.startsWith("sp")) {
                    base64= com.bramerel.cache.storage.storage.SharedPrefsUtils.get(components.context(), key);
                }

                if (TextUtils.isEmpty(base64)) {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                    return;
                }

                StorageType meta=toStorageType(metaProcessor.deserialize(base64));

                if (meta == null) {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                    return;
                }

                String value;
                if (meta.isZeroCode) {
                    //如果是加密的value
                    if (encryptor == null) {
                        if (callback != null) {
                            callback.onResult(null);
                        }
                        return;
                    }
                    try {
                        value=encryptor.decrypt(key, meta.key);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onResult(null);
                        }
                        return;
                    }
                }
                else {
                    value=meta.key;
                }

                Object object=null;
                try {
                    // As in get, a parse failure is delivered as null.
                    object= parser.parse(value, meta, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.onResult((T) object);
                }
            }
        });
    }

    /**
     * The meta processor (corel.YoloSerializer) reads a stored string into a CacheEntry; the parser
     * here takes the same fields as a StorageType. A null entry stays null.
     */
    private static StorageType toStorageType(CacheEntry entry) {
        if (entry == null) {
            return null;
        }
        return new StorageType(entry.encrypted ? StorageType.STRING_0 : StorageType.STRING_1, entry.kind, entry.value, entry.valueType, entry.extraType);
    }
}
