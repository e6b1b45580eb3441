/*
 * Picks the storage permissions to request by SDK level and reports whether storage access counts
 * as granted. From Q on, that answer is always true without asking PermissionUtils.
 */
package com.bramerel.sitcker.editor.utils

import android.os.Build
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.PermissionUtils

object PermissionHelper {

    /**
     * This is chosen once, when the object loads. API 33 and up asks only for image reads, Q to 32
     * only for external reads, and below Q for both write and read.
     */
    val storagePermissions = if (Build.VERSION.SDK_INT >= 33) arrayOf<String>(
        "android.permission.READ_MEDIA_IMAGES",
    ) else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        arrayOf<String>(
            "android.permission.READ_EXTERNAL_STORAGE"
        )
    } else
        arrayOf<String>(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
        )

    /**
     * RequiresApi lets lint flag uses below API 33, where this permission string does not exist.
     */
    @RequiresApi(33)
    val audioPermission = "android.permission.READ_MEDIA_AUDIO"

    @RequiresApi(33)
    val notificationPermission = android.Manifest.permission.POST_NOTIFICATIONS

    fun hasStoragePermission(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
            true
        else {
            PermissionUtils.isGranted(*storagePermissions)
        }

    }


}
