/*
 * Buffers OkHttp log lines per request, but only while the HttpConfigManager flag is set, and
 * tries to decrypt body lines with the subclass's decryptBody. The value from the latest
 * X-Yolo-Auth header line is kept in initVector and passed as prefix; it carries over to later
 * requests until another such header arrives.
 */
package cyvetia

import android.text.TextUtils
import android.util.Log

import com.bramerel.networklibrary.http.constants.HttpLogPatterns

import java.util.Locale

import okhttp3.logging.HttpLoggingInterceptor

abstract class DecryptingHttpLogger : HttpLoggingInterceptor.Logger {
    private var initVector = ""

    private var buffer = StringBuffer()
    override fun log(message: String) {

        if (!com.bramerel.networklibrary.initializer.config.HttpConfigManager.isFlagSet()) {
            return
        }
        if (TextUtils.isEmpty(message)) {
            return
        }

        // The header match ignores case, and the last ": " segment is taken, so "X-Yolo-Auth: abc"
        // sets initVector to "abc".
        val list: List<String> = message.split(": ")
        if (message.lowercase(Locale.ROOT)
                .contains("X-Yolo-Auth".lowercase(Locale.ROOT))
        ) {
            //解密
            initVector = list[list.size - 1]
        }
        if (HttpLogPatterns.isLogStart(message)) {
            buffer.setLength(0)
            buffer.append("↓\n")
        }

        var tempText = ""
        // Only lines without ": ", "-->" or "<--" count as body text; if decryptBody throws, just
        // the raw line is logged.
        if (!message.contains(": ")
            && !message.contains("-->")
            && !message.contains("<--")
        ) {
            runCatching {
                val decrypt = decryptBody(initVector, message.toByteArray(Charsets.UTF_8))
                // On success the raw line is kept and the decrypted text follows on its own line.
                buffer.append(message)
                if (buffer.lastIndexOf("\n") != buffer.length - 1) {
                    buffer.append("\n")
                }
                tempText = "decrypt->$decrypt"
            }.onFailure {
                tempText = message
            }
        } else {
            tempText = message
        }
        buffer.append(tempText).append("\n")
        if (HttpLogPatterns.isLogEnd(message)) {

            try {
                buffer.deleteCharAt(buffer.lastIndexOf("\n"))
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            Log.d("YoloHttp", buffer.toString())
        }
    }

    /**
     * @param prefix X-Yolo-Auth内容
     * @param data 待解密数据
     */
    abstract fun decryptBody(prefix: String, data: ByteArray): String

}
