package sign

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Request signatures: HMAC-MD5 of the sent text under the config's key, as hex. With no key there
 * is no signature (null), and the request goes without it.
 */
object SignUtils {
    @JvmStatic
    fun sign(data: String, key: String?): String? {
        if (key.isNullOrEmpty()) return null
        return runCatching {
            val mac = Mac.getInstance("HmacMD5")
            mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacMD5"))
            mac.doFinal(data.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        }.getOrNull()
    }
}
