/*
 * Reports whether a package is installed. A successful getPackageInfo means true, only
 * NameNotFoundException maps to false, and other exceptions reach the caller.
 */
package com.bramerel.sitcker.editor.utils

import android.content.Context
import android.content.pm.PackageManager

object PackageChecker {
    fun isInstalled(context: Context, targetPackage: String): Boolean = try {
        context.packageManager.getPackageInfo(targetPackage, PackageManager.GET_META_DATA)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** The name the share screens use for [isInstalled]. */
    fun isAppInstalled(context: Context, targetPackage: String): Boolean = isInstalled(context, targetPackage)
}
