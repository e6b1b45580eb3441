/*
 * Encrypts and decrypts strings with a Conceal Crypto, returning Base64 text so the result can be
 * kept as a string. The public constructor builds a 256-bit key chain held in shared preferences
 * and a default Crypto over it; the protected constructors let a key chain or a ready Crypto be
 * passed in instead.
 */
package com.bramerel.editor.cache.encrypt;

import android.content.Context;
import android.util.Base64;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;
import com.facebook.crypto.keychain.KeyChain;

public class ConcealEncryptor implements Encryptor {
    private Crypto mCrypto;

    public ConcealEncryptor(Context context) {
        this(new SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256));
    }

    protected ConcealEncryptor(KeyChain keyChain) {
        this(AndroidConceal.get().createDefaultCrypto(keyChain));
    }

    protected ConcealEncryptor(Crypto mCrypto) {
        this.mCrypto = mCrypto;
    }

    @Override
    public String encrypt(String key, String plainText) throws Exception {
        // The entity is built from the key, so decrypt must be given the same key that encrypt
        // used for that text.
        Entity entity = Entity.create(key);
        return Base64.encodeToString(mCrypto.encrypt(plainText.getBytes(), entity), Base64.NO_WRAP);
    }

    @Override
    public boolean isAvailable() {
        return mCrypto.isAvailable();
    }

    @Override
    public String decrypt(String key, String encrypted) throws Exception {
        Entity entity = Entity.create(key);
        byte[] encBytes = Base64.decode(encrypted, Base64.NO_WRAP);
        byte[] plainBytes = mCrypto.decrypt(encBytes, entity);
        return new String(plainBytes);
    }
}
