/*
 * Runs the given callback when permission is granted and ignores a denial.
 */
package com.bramerel.sitcker.editor.ui.oldage

import com.blankj.utilcode.util.PermissionUtils

class PermissionCallback internal constructor(private val callback: () -> Unit) :
    PermissionUtils.SimpleCallback {
    override fun onGranted() {
        callback()
    }

    override fun onDenied() {
    }
}
