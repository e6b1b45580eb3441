/*
 * Runs the given callback when permissions are granted, and does nothing on denial.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import com.blankj.utilcode.util.PermissionUtils

internal class PermissionGrantCallback(private val callback: () -> Unit) :
    PermissionUtils.SimpleCallback {
    override fun onDenied() {

    }

    override fun onGranted() {
        callback()
    }


}
