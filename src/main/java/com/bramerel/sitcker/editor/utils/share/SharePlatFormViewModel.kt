/*
 * Shares a media file to a particular social app or to the system share sheet. Each path-based
 * entry point first turns the file path into a content URI with FileProvider, using the authority
 * packageName + ".provider". It then passes the URI to the matching URI-based method, which builds
 * an ACTION_SEND intent aimed at one app package inside a viewModelScope coroutine. If the target
 * app is missing, found by an install check or by catching startActivity's failure, a toast is
 * shown and shareUri falls back to ShareHelper's system share. No state is kept between calls.
 */
package com.bramerel.sitcker.editor.utils.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.utils.PackageChecker as AppInstallUtils
import com.bramerel.sitcker.editor.utils.ToastUtil
import java.io.File
import kotlinx.coroutines.launch

class SharePlatFormViewModel : ViewModel() {

    /**
     * Returns null for an empty path, and also turns any exception from getUriForFile into null,
     * such as a file outside the provider's configured paths. Callers then stop with no message to
     * the user.
     */
    private fun getUri(context: Context, path: String): Uri? {
        if (path.isEmpty()) return null
        return kotlin.runCatching {
            FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                File(path)
            )
        }.getOrNull()
    }

    fun shareWhatsApp(context: Context, path: String) {
        viewModelScope.launch {
            // A null URI ends the coroutine, so nothing is shared and nothing is shown.
            val uri = getUri(context, path) ?: return@launch
            shareWhatsAppUri(context, uri)
        }

    }

    fun shareFaceBook(context: Context, path: String) {
        viewModelScope.launch {
            val uri = getUri(context, path) ?: return@launch
            shareFaceBookUri(context, uri)
        }
    }

    fun shareFaceBookUri(context: Context, uri: Uri) {
        viewModelScope.launch {
            val intent = Intent()
            intent.setAction(Intent.ACTION_SEND)
            intent.type = "video/*"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.setPackage("com.facebook.katana")
            try {
                // setFlags replaces every flag set so far, which leaves only
                // FLAG_ACTIVITY_NEW_TASK. No read-URI grant flag is set on this path.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                val string = context.getString(R.string.app_install_hint)
                ToastUtil.showToast(context, string)
                shareUri(context, uri)
            }
        }
    }

    fun shareTiktok(context: Context, path: String, isVideo: Boolean = false) {
        viewModelScope.launch {
            val uri = getUri(context, path) ?: return@launch
            shareTiktokUri(context, uri, isVideo)
        }
    }

    /**
     * Instead of catching a launch failure, this checks installed packages before building the
     * intent. An empty package name means neither TikTok package was found.
     */
    fun shareTiktokUri(context: Context, uri: Uri, isVideo: Boolean = false) {
        viewModelScope.launch {
            // 依次尝试两个TikTok包名进行分享
            var packageName = "com.ss.android.ugc.trill"
            if ((!AppInstallUtils.isAppInstalled(context, "com.ss.android.ugc.trill"))) {
                packageName = "com.zhiliaoapp.musically"
                if ((!AppInstallUtils.isAppInstalled(context, "com.zhiliaoapp.musically"))) {
                    packageName = ""
                }
            }
            if (!TextUtils.isEmpty(packageName)) {
                val intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                if (isVideo) {
                    intent.setType("video/*")
                } else {
                    intent.setType("image/*")
                }
                intent.setPackage(packageName)
                // Grants the receiving app read access to the FileProvider URI for this share.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The chooser has an empty title, and with setPackage applied it only lists
                // activities from the chosen package.
                context.startActivity(Intent.createChooser(intent, ""))
            } else {
                val string = context.getString(R.string.app_install_hint)
                ToastUtil.showToast(context, string)
                shareUri(context, uri)
            }
        }
    }

    fun shareTwitter(context: Context, path: String, isVideo: Boolean = false) {
        viewModelScope.launch {
            val uri = getUri(context, path) ?: return@launch
            launchTwitter(context, uri, isVideo)
        }
    }

    /**
     * Same flow as shareTiktokUri, but checks only com.twitter.android, so a missing app goes
     * straight to the toast and the system share.
     */
    fun launchTwitter(context: Context, uri: Uri, isVideo: Boolean = false) {
        viewModelScope.launch {
            var packageName = "com.twitter.android"
            if (!AppInstallUtils.isAppInstalled(context, packageName)) {
                packageName = ""
            }
            if (!TextUtils.isEmpty(packageName)) {
                var intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                if (isVideo) {
                    intent.setType("video/*")
                } else {
                    intent.setType("image/*")
                }
                intent.setPackage(packageName)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(Intent.createChooser(intent, ""))
            } else {
                val string = context.getString(R.string.app_install_hint)
                ToastUtil.showToast(context, string)
                shareUri(context, uri)
            }
        }
    }

    fun shareInstagram(context: Context, path: String) {
        viewModelScope.launch {
            val uri = getUri(context, path) ?: return@launch
            shareInstagramUri(context, uri)
        }
    }

    /**
     * Works like shareFaceBookUri, except the flags added above are never reset with setFlags.
     */
    fun shareInstagramUri(context: Context, uri: Uri) {
        viewModelScope.launch {
            val intent = Intent()
            intent.setAction(Intent.ACTION_SEND)
            intent.type = "video/*"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.setPackage("com.instagram.android")
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                val string = context.getString(R.string.app_install_hint)
                ToastUtil.showToast(context, string)
                shareUri(context, uri)
            }
        }
    }

    fun shareWhatsAppUri(context: Context, uri: Uri) {
        viewModelScope.launch {
            val intent = Intent()
            intent.setAction(Intent.ACTION_SEND)
            intent.type = "video/*"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.setPackage("com.whatsapp")
            try {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                val string = context.getString(R.string.app_install_hint)
                ToastUtil.showToast(context, string)
                shareUri(context, uri)
            }
        }
    }

    /**
     * Unlike the app-specific methods, this runs on the caller's thread without a coroutine. It
     * returns quietly when no URI can be made.
     */
    fun sharePath(context: Context, path: String, isVideo: Boolean = false) {
        try {
            val uri = getUri(context, path) ?: return
            shareUri(context, uri, isVideo)
        } catch (e: Throwable) {
        }
    }

    /**
     * The content type depends only on isVideo, not on the file, and the share title is the app
     * name. Any Throwable from building or starting the share is swallowed.
     */
    fun shareUri(context: Context, uri: Uri, isVideo: Boolean = false) {
        try {
            val type = if (isVideo) "video/*" else "image/*"
            ShareHelper.Builder(context)
                .setContentType(type)
                .setShareFileUri(uri)
                .setTitle(context.getString(R.string.app_name))
                .build()
                .shareBySystem()
        } catch (e: Throwable) {
        }
    }
}
