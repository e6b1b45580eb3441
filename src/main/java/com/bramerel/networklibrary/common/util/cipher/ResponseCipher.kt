package com.bramerel.networklibrary.common.util.cipher

import android.content.Context
import com.bramerel.networklibrary.initializer.config.HttpConfigManager

/**
 * Decrypts the replies that carry a cipher header (the header value is the IV) and encrypts stack
 * A's request bodies. The key is made from the x-token bytes of the host's config (see
 * [CipherHelper]).
 */
class ResponseCipher {

    /** Stack B reply from the common host. */
    fun decryptCommon(context: Context, key: String, data: ByteArray): String =
        CipherHelper.decrypt(CipherHelper.aesKey(context, key, HttpConfigManager.commonConfig().rawXTokenByteArray()), key, data)

    /** Stack B reply from the business host. */
    fun decryptBusiness(context: Context, key: String, data: ByteArray): String =
        CipherHelper.decrypt(CipherHelper.aesKey(context, key, HttpConfigManager.businessConfig().rawXTokenByteArray()), key, data)

    /** Stack A request body to the business host, with the X-Yolo-Auth IV. */
    fun encryptBusiness(context: Context, iv: String, data: String): ByteArray =
        CipherHelper.encrypt(CipherHelper.aesKey(context, null, HttpConfigManager.businessConfig().rawXTokenByteArray()), iv, data)

    /** Stack A reply from the business host, with the X-Yolo-Auth IV. */
    fun decryptBusinessReply(context: Context, iv: String, data: ByteArray): String =
        CipherHelper.decrypt(CipherHelper.aesKey(context, null, HttpConfigManager.businessConfig().rawXTokenByteArray()), iv, data)

    companion object {
        @JvmField
        val instance = ResponseCipher()
    }
}
