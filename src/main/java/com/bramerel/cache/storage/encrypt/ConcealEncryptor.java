package com.bramerel.cache.storage.encrypt;

import android.content.Context;
import android.util.Base64;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;
import com.facebook.crypto.keychain.KeyChain;

/**
 * Conceal encryptor
 */
public class ConcealEncryptor implements Encryptor {

    // crypto
    private final Crypto crypto;

    /**
     * Constructor
     *
     * @param context app context
     */
    public ConcealEncryptor(Context context) {
        // Key material is kept in SharedPreferences with a 256-bit config. Entries encrypted under
        // a lost key cannot be decrypted.
        this(new SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256));
    }

    /**
     * Protected constructor
     *
     * @param keyChain {@link AndroidConceal#createDefaultCrypto(KeyChain)}
     */
    protected ConcealEncryptor(KeyChain keyChain) {
        this(AndroidConceal.get().createDefaultCrypto(keyChain));
    }

    /**
     * Protected constructor
     *
     * @param crypto {@link com.facebook.crypto.Crypto}
     */
    protected ConcealEncryptor(Crypto crypto) {
        this.crypto=crypto;
    }

    /**
     * If Crypto is available
     */
    @Override
    public boolean isAvailable() {
        return crypto.isAvailable();
    }

    /**
     * 对元素进行编码
     *
     * @param key   key
     * @param value value
     * @return encode string
     */
    @Override
    public String encrypt(String key, String value) throws Exception {
        // The entity derived from the cache key binds the ciphertext to that key. decrypt with a
        // different key throws.
        Entity entity=Entity.create(key);
        byte[] encrypted=crypto.encrypt(value.getBytes(), entity);
        // NO_WRAP yields a single line, and decrypt must decode with the same flag.
        String result=Base64.encodeToString(encrypted, Base64.NO_WRAP);
        return result;
    }

    /**
     * 对元素进行解码
     *
     * @param key          key
     * @param base64String base64 string
     * @return decode string
     */
    @Override
    public String decrypt(String key, String base64String) throws Exception {
        Entity entity=Entity.create(key);
        byte[] encrypted=Base64.decode(base64String, Base64.NO_WRAP);
        byte[] decrypted=crypto.decrypt(encrypted, entity);
        String result=new String(decrypted);
        return result;
    }
}
