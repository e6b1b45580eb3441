package com.bramerel.sitcker.editor.ui.ai_art

import com.blankj.utilcode.util.PermissionUtils

/**
 * Runs the callback only from onGranted. onDenied does nothing.
 */
class PermissionGrantCallback internal constructor(private val callback: () -> Unit) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        callback.invoke()
    }

    override fun onDenied() {
    }

}
