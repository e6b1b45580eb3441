package com.bramerel.sitcker.editor.utils.share

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** A content uri other apps can read for one of this app's files, through its FileProvider. */
object FileUriUtil {
    fun getFileUri(context: Context, path: String): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", File(path))
}
