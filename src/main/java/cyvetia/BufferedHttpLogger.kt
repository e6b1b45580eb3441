/*
 * Collects OkHttp log lines from a start marker to an end marker into one buffer, then writes the
 * whole block as a single Logcat entry under the YoloHttp tag.
 */
package cyvetia

import android.text.TextUtils
import android.util.Log

import com.bramerel.networklibrary.http.constants.HttpLogPatterns

import okhttp3.logging.HttpLoggingInterceptor

class BufferedHttpLogger : HttpLoggingInterceptor.Logger {
    private var buffer = StringBuffer()
    override fun log(message: String) {

        if (TextUtils.isEmpty(message)) {
            return
        }
        if (HttpLogPatterns.isLogStart(message)) {
            // A new start marker discards any unfinished block.
            buffer.setLength(0)
            buffer.append("↓\n")
        }
        buffer.append(message).append("\n")
        if (HttpLogPatterns.isLogEnd(message)) {

            try {
                // Drops the trailing newline before output.
                buffer.deleteCharAt(buffer.lastIndexOf("\n"))
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            Log.d("YoloHttp", buffer.toString())
        }
    }
}
