/*
 * Turns a plain action into a PermissionUtils callback that runs the action only on grant and does
 * nothing on denial.
 */
package com.bramerel.sitcker.editor.ui.editor

import com.blankj.utilcode.util.PermissionUtils

class PermissionCallback(private val action: () -> Unit) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        action()
    }

    override fun onDenied() {
        //ignore
    }
}
