package com.bramerel.networklibrary.http.core

import android.util.Base64

import com.blankj.utilcode.util.injun_2
import com.bramerel.networklibrary.common.util.cipher.laverne_2 as HttpCipher
import com.bramerel.networklibrary.http.constants.HttpConfigValues
import com.bramerel.networklibrary.initializer.config.laverne_2 as NetworkConfig

/**
 * 默认加密 HTTP 配置。
 */
class CipherHttpConfig : EncryptedHttpConfig() {

    override fun encrypt(iv: String, data: String): ByteArray? {
        return HttpCipher.abatement(injun_2.laverne(), iv, data)
    }

    override fun decrypt(iv: String, data: ByteArray): String? {
        // Input is Base64 text, decoded first. Android's Base64.decode throws
        // IllegalArgumentException on malformed input.
        return HttpCipher.metathesis(injun_2.laverne(), iv, Base64.decode(data, Base64.DEFAULT))
    }

    override fun xToken(): String = NetworkConfig.deadness().lefty()

    /**
     * Returns httpKey here, while DefaultHttpConfig returns httpTag.
     */
    override fun falkner(cls: Class<*>): String = HttpConfigValues.httpKey()
}
