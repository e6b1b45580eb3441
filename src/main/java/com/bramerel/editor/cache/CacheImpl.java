/*
 * Implements Cache by converting a value to JSON, optionally encrypting it and wrapping the result
 * with a Serializer into an entry string. The string is then stored in one of two back ends chosen
 * by key prefix: "file" keys go to StorageCache, "sp" keys go to BaseStorage with the provider's
 * context. Reads reverse these steps: fetch the string, deserialize it into a CacheEntry, decrypt
 * it when the entry is marked encrypted, then let the parser rebuild the value. encode and decode
 * form a separate Base64-over-JSON path that never touches storage.
 */
package com.bramerel.editor.cache;

import android.text.TextUtils;
import android.util.Base64;

import com.bramerel.editor.cache.encrypt.Encryptor;
import com.bramerel.editor.cache.parser.JsonParser;

import corel.Serializer;

public class CacheImpl implements Cache {

    private CacheProvider provider;
    private Encryptor encryptor;
    private JsonParser parser;
    private Serializer converter;

    /**
     * All collaborators are fetched once from the provider. encryptor is null when the provider
     * reports it unavailable, and then encrypted writes return false and encrypted reads return
     * null.
     */
    CacheImpl(CacheProvider provider) {
        this.provider = provider;
        parser = provider.parser();
        converter = provider.converter();
        encryptor = provider.encryptor();
    }

    @Override
    public <T> boolean put(String key, T value, boolean encrypt) {
        // Only the start of the key is checked: "sp_x" and "file_x" pass, "abc" throws. A key that
        // passes but has neither prefix cannot happen here.
        if (TextUtils.isEmpty(key) || !(key.startsWith("file") || key.startsWith("sp"))) {
            throw new IllegalArgumentException("key cannot be empty, and must start with \"sp\" or \"file\". Please check the notes in YoloCacheConstants.java");
        }
        // If the JSON is empty, nothing is written and the method returns false.
        String content = parser.toJson(value);
        if (TextUtils.isEmpty(content)) {
            return false;
        }

        // The key is also passed to the encryptor. If no encryptor exists or encryption throws,
        // the write fails with false and nothing is stored in plain form.
        if (encrypt) {
            if (encryptor == null) {
                return false;
            }
            try {
                content = encryptor.encrypt(key, content);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        // The serializer receives the encrypt flag and the original value alongside the content.
        // An empty result aborts the write.
        content = converter.serialize(encrypt, content, value);
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        // "file" is tested before "sp", so a key can reach only one back end.
        if (key.startsWith("file")) {
            return com.bramerel.cache.storage.storage.StorageCache.put(key, content);
        } else if (key.startsWith("sp")) {
            return com.bramerel.editor.cache.storage.BaseStorage.put(provider.context(), key, content);
        }
        return false;
    }

    /**
     * Returns "" when no encryptor exists. Otherwise it returns the JSON bytes, in the platform
     * default charset, Base64-encoded with DEFAULT flags.
     */
    public <T> String encode(T value) {
        if (encryptor == null) {
            return "";
        }
        String content = parser.toJson(value);
        try {
            return Base64.encodeToString(content.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public <T> T get(String key, Class valueClass) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // A key with neither prefix leaves the string null, so the read ends with null below.
        String cacheEntryString = null;
        if (key.startsWith("file")) {
            cacheEntryString = com.bramerel.cache.storage.storage.StorageCache.getString(key);
        } else if (key.startsWith("sp")) {
            cacheEntryString = (String) com.bramerel.editor.cache.storage.BaseStorage.get(provider.context(), key);
        }

        if (TextUtils.isEmpty(cacheEntryString)) {
            return null;
        }
        CacheEntry cacheEntry = converter.deserialize(cacheEntryString);
        if (cacheEntry == null) {
            return null;
        }
        String value = null;
        if (cacheEntry.encrypted) {
            if (encryptor == null) {
                return null;
            }
            try {
                // Decryption uses the same key as the write, so data can only be read back under
                // the key it was stored with.
                value = encryptor.decrypt(key, cacheEntry.value);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            value = cacheEntry.value;
        }
        try {
            // The whole entry goes to the parser together with the requested class. A parse
            // exception is printed and leads to null.
            return parser.parse(value, cacheEntry, valueClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reverses encode: Base64-decode, then parse the JSON. Returns null if there is no encryptor
     * or if either step fails.
     */
    public <T> T decode(String content, Class valueClass) {
        if (encryptor == null) {
            return null;
        }
        String value = null;
        try {
            value = new String(Base64.decode(content.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            return parser.fromJson(value, valueClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public <T> T get(String key, T defValue, Class valueClass) {
        // A missing entry and a read failure both look like null here, so either one yields
        // defValue.
        T value = get(key, valueClass);
        if (value == null) {
            return defValue;
        }
        return value;
    }

    @Override
    public boolean contains(String key) {
        if (key.startsWith("file"))
            return com.bramerel.cache.storage.storage.StorageCache.contains(key);
        if (key.startsWith("sp"))
            return com.bramerel.editor.cache.storage.BaseStorage.contains(provider.context(), key);
        return false;
    }

    @Override
    public boolean remove(String key) {
        if (key.startsWith("file"))
            return com.bramerel.cache.storage.storage.StorageCache.remove(key);
        if (key.startsWith("sp"))
            return com.bramerel.editor.cache.storage.BaseStorage.remove(provider.context(), key);
        return false;
    }
}
