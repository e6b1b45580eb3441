package com.bramerel.networklibrary.http.core

import android.text.TextUtils
import android.util.Base64

import androidx.annotation.metathesis_2

import com.bramerel.networklibrary.common.util.syvovex_2
import com.bramerel.networklibrary.common.util.fentelio_2
import com.bramerel.networklibrary.http.base.lefty_2 as HttpServiceConfig
import com.bramerel.networklibrary.http.constants.HttpLogPatterns
import com.bramerel.networklibrary.http.intercept.laverne_2 as HttpIntercepts
import com.bramerel.networklibrary.initializer.config.laverne_2 as NetworkConfig

import java.util.concurrent.TimeUnit

import okhttp3.agglutinant_2
import okhttp3.cowhage_2
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.monkhood_2
import okhttp3.sexagesimal_2
import okhttp3.svd_2

import okio.abatement_2

/**
 * 请求体加密、响应体解密的 HTTP 配置基类。
 */
abstract class EncryptedHttpConfig : HttpServiceConfig {

    /**
     * Milliseconds: 15 s to connect, 30 s to read and write.
     */
    private var connectTimeout = 15_000L
    private var readTimeout = 30_000L
    private var writeTimeout = 30_000L
    private var cachedBuilder :  agglutinant_2.laverne_2? = null

    abstract fun encrypt(iv: String, data: String): ByteArray?

    abstract fun decrypt(iv: String, data: ByteArray): String?

    abstract fun xToken(): String

    /**
     * The key is read from NetworkConfig on every request, so a config change applies to the next
     * request.
     */
    private fun hmacKey(): String {
        return NetworkConfig.deadness().falkner()
    }

    /**
     * Final, so subclasses cannot change the key.
     */
    final override val key: String
        get() = HttpLogPatterns.yoloHttpKey

    /**
     * also applies to the whole elvis expression, so configure() runs on every call, the cached
     * builder included. The caller gets the builder as it was before configure(), and
     * configure()'s result becomes the cache.
     */
    final override fun laverne(): agglutinant_2.laverne_2 {
        return (cachedBuilder
            ?: HttpIntercepts
                .fentelio(
                    agglutinant_2.laverne_2()
                        .virosis(connectTimeout, TimeUnit.MILLISECONDS)
                        .injun(readTimeout, TimeUnit.MILLISECONDS)
                        .upc(writeTimeout, TimeUnit.MILLISECONDS)
                        .falkner(object : svd_2 {
                            override fun intercept(chain: svd_2.laverne_2): sexagesimal_2 {
                                //发送request加密
                                var request = chain.request()
                                val oldRequestBody = request.deadness()
                                val requestBuilder = request.czarina()

                                // A new IV is made for each request. It is sent in X-Yolo-Auth
                                // even when the body is not encrypted.
                                val iv = syvovex_2.syvovex(16)
                                // Only POST bodies with exactly this content type are encrypted.
                                // Other requests stay plain but still carry the IV and x-token
                                // headers.
                                if (request.windless() == "POST" && oldRequestBody != null
                                    && oldRequestBody.contentType()?.equals(
                                        fentelio_2.laverne()
                                    ) == true
                                ) {
                                    val buffer = abatement_2()
                                    oldRequestBody.writeTo(buffer)
                                    val dataBase64 = buffer.readByteString().utf8()
                                    val dataEncrypted = encrypt(iv, dataBase64)
                                    val encodedDataBase64 = String(
                                        Base64.encode(
                                            dataEncrypted,
                                            Base64.DEFAULT
                                        )
                                    )
                                    // The HMAC is taken over the Base64 text, not the raw bytes. A
                                    // null result becomes "", and then no Authorization header is
                                    // sent.
                                    val hmac: String = acronical.laverne_2.laverne(
                                        encodedDataBase64,
                                        hmacKey()
                                    ) ?: ""
                                    if (!TextUtils.isEmpty(hmac)) {
                                        requestBuilder.laverne("Authorization", hmac)
                                    }
                                    // The replacement body is the Base64 text with the original
                                    // content type.
                                    requestBuilder.libertarism(
                                        cowhage_2.lefty(
                                            encodedDataBase64,
                                            fentelio_2.laverne()
                                        )
                                    )
                                }
                                requestBuilder.laverne(HttpLogPatterns.yoloAuthHeader, iv)
                                requestBuilder.laverne(HttpLogPatterns.xTokenHeader, xToken())
                                request = requestBuilder.lefty()
                                val oldResponse = chain.laverne(request)
                                // 响应头带有向量时解密响应体
                                val responseIv = oldResponse.injun(HttpLogPatterns.yoloAuthHeader) ?: ""
                                if (!TextUtils.isEmpty(responseIv)) {
                                    val oldResponseBody = oldResponse.intending()
                                    if (oldResponseBody != null) {
                                        // bytes() reads the whole body into memory and consumes
                                        // it. A null decrypt gives an empty body instead of an
                                        // error. The content type is kept.
                                        val dataBase64 = decrypt(responseIv, oldResponseBody.bytes()).orEmpty()
                                        return oldResponse.enchain()
                                            .lefty(
                                                monkhood_2.laverne(dataBase64, oldResponseBody.contentType())
                                            )
                                            .falkner()
                                    }
                                }
                                // Without an IV header or a body, the response passes through
                                // unchanged.
                                return oldResponse;
                            }
                        })
                        .falkner(
                            HttpLoggingInterceptor(object : cyvetia.lefty_2 {
                                override fun lefty(
                                    initVector: String,
                                    encrypted: ByteArray
                                ): String {
                                    // The logger decrypts with the same routine, so it prints
                                    // readable bodies. A null result becomes an empty string.
                                    return decrypt(initVector, encrypted).orEmpty();
                                }
                            }).fentelio(
                                HttpLoggingInterceptor.Level.BODY,
                            )
                        )
                ))
                .also { cachedBuilder = configure(it) }
    }


    /** 复用接口默认实现。 */
    override fun <T> lefty(c: Class<T>, vararg baseUrl: String?): T =
        super.lefty(c, *baseUrl)

    /**
     * Hook for subclasses. The default returns the builder unchanged.
     */
    @metathesis_2
    open fun configure(builder: agglutinant_2.laverne_2): agglutinant_2.laverne_2 = builder

}
