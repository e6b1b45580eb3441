/*
 * Holds process-wide ad settings: a publisher ID taken from the test value or the string resource
 * when the object is first loaded, plus the current ad type.
 */
package com.bramerel.sticker.editor.base.constants

import annotations.AdType
import com.bramerel.sticker.editor.base.app.BaseApplication
import com.bramerel.sitcker.editor.R

object AdConfig {
    var testMode: Boolean = false

    // 测试模式下使用 AdMob 的测试应用 ID
    val adPubId: String = if (testMode) {
        "ca-app-pub-3940256099942544~3347511713"
    } else {
        BaseApplication.appContext.getString(R.string.admob_pub_id)
    }

    @AdType
    @JvmField
    var adType: Int = 0

    object AdConfigType
}
