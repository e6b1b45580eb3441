/*
 * Supplies the cipher, session token and base URL that the EncryptedHttpConfig interceptor calls
 * on every request and response. Encryption and decryption are passed to ResponseCipher along with
 * the application context from Utils.getApp().
 */
package com.bramerel.networklibrary.http.core

import android.util.Base64

import com.blankj.utilcode.util.Utils
import com.bramerel.networklibrary.common.util.cipher.ResponseCipher
import com.bramerel.networklibrary.http.constants.HttpConfigValues
import com.bramerel.networklibrary.initializer.config.HttpConfigManager as NetworkConfig

/**
 * 默认加密 HTTP 配置。
 */
class CipherHttpConfig : EncryptedHttpConfig() {

    override fun encrypt(iv: String, data: String): ByteArray? {
        return ResponseCipher.instance.encryptBusiness(Utils.getApp(), iv, data)
    }

    override fun decrypt(iv: String, data: ByteArray): String? {
        // The reply bytes arrive as Base64 text, so they are decoded before the cipher sees them.
        return ResponseCipher.instance.decryptBusinessReply(Utils.getApp(), iv, Base64.decode(data, Base64.DEFAULT))
    }

    override fun xToken(): String = NetworkConfig.businessConfig().headerXToken()

    override fun baseUrl(cls: Class<*>): String = NetworkConfig.businessHostUrl()
}
