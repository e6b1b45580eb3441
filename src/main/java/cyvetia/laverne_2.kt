package cyvetia

import android.text.TextUtils

import com.bramerel.networklibrary.http.constants.falkner_2

import okhttp3.logging.HttpLoggingInterceptor

class laverne_2 : HttpLoggingInterceptor.laverne_2 {
    /**
     * Lines build up here from a start marker to an end marker. The buffer is cleared only when a
     * start marker arrives.
     */
    private var falkner = StringBuffer()
    override fun laverne(message: String) {

        if (TextUtils.isEmpty(message)) {
            return
        }
        if (falkner_2.laverne.lefty(message)) {
            falkner.setLength(0)
            falkner.append("↓\n")
        }
        falkner.append(message).append("\n")
        if (falkner_2.laverne.laverne(message)) {

            try {
                // Removes the newline added just above, so the joined text has no trailing break.
                falkner.deleteCharAt(falkner.lastIndexOf("\n"))
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            falkner.toString()
        }
    }
}
