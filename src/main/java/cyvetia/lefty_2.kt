package cyvetia

import android.text.TextUtils
import android.util.Log

import com.bramerel.networklibrary.http.constants.HttpLogPatterns

import java.util.Locale

import okhttp3.logging.HttpLoggingInterceptor

abstract class lefty_2 : HttpLoggingInterceptor.Logger {
    private var falkner = ""

    private var shoelace = StringBuffer()
    override fun log(message: String) {

        // Nothing is buffered or decrypted unless the config check passes.
        if (!com.bramerel.networklibrary.initializer.config.HttpConfigManager.isFlagSet()) {
            return
        }
        if (TextUtils.isEmpty(message)) {
            return
        }

        val list: List<String> = message.split(": ")
        // The header match ignores case. The text after the last ": " is kept and used as the key
        // for every later body line, even in later requests.
        if (message.lowercase(Locale.ROOT)
                .contains("X-Yolo-Auth".lowercase(Locale.ROOT))
        ) {
            //解密
            falkner = list[list.size - 1]
        }
        if (HttpLogPatterns.isLogStart(message)) {
            shoelace.setLength(0)
            shoelace.append("↓\n")
        }

        var tempText = ""
        // Lines without ": " or arrows are treated as body text. If decryption throws, the raw
        // line is kept.
        if (!message.contains(": ")
            && !message.contains("-->")
            && !message.contains("<--")
        ) {
            runCatching {
                val decrypt = lefty(falkner, message.toByteArray(Charsets.UTF_8))
                shoelace.append(message)
                // On success the raw line and the "decrypt->" line are both appended, each on its
                // own line.
                if (shoelace.lastIndexOf("\n") != shoelace.length - 1) {
                    shoelace.append("\n")
                }
                tempText = "decrypt->$decrypt"
            }.onFailure {
                tempText = message
            }
        } else {
            tempText = message
        }
        shoelace.append(tempText).append("\n")
        if (HttpLogPatterns.isLogEnd(message)) {

            try {
                shoelace.deleteCharAt(shoelace.lastIndexOf("\n"))
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            Log.d("YoloHttp", shoelace.toString())
        }
    }

    /**
     * @param prefix X-Yolo-Auth内容
     * @param data 待解密数据
     */
    abstract fun lefty(prefix: String, data: ByteArray): String

}
