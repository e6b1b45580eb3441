package com.bramerel.sitcker.editor.utils

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap

import com.bramerel.sticker.editor.base.app.BaseApplication

import java.io.File

/**
 * Turns Uris into filesystem paths and creates output Uris for saved media.
 */
object UriUtils {

    /**
     * Picks a strategy by Uri kind and provider authority. It returns null when none yields a
     * path.
     */
    @SuppressLint("NewApi")
    private fun resolveDocumentPath(ctx: Context, uri: Uri): String? {
        var path: String? = null

        // DocumentProvider
        if (DocumentsContract.isDocumentUri(ctx, uri)) {
            val documentId = DocumentsContract.getDocumentId(uri)
            if (isMediaDocument(uri)) {
                // Media document ids look like "type:id". For example, "image:42" selects the
                // Images table, and 42 is matched against _id.
                val parts = documentId.split(":")
                val type = parts[0]
                val selectionArgs = arrayOf(parts[1])
                val contentUri: Uri? = when (type) {
                    "image"-> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video"-> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio"-> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> null
                }

                // A type other than image, video or audio leaves the path null.
                contentUri?.let {
                    val selection = "_id=?"
                    path = getDataColumn(ctx, it, selection, selectionArgs)
                }

            } else if (isDownloadsDocument(uri)) {
                // DownloadsProvider
                val contentUri =
                    ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(documentId))
                // The document id is read as a long and appended, so id 12 gives
                // ".../public_downloads/12".
                path = getDataColumn(ctx, contentUri, null, null)
            } else if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":")
                val type = split[0]

                // Only the primary volume is resolved. For example, "primary:DCIM/a.jpg" becomes
                // "<external storage dir>/DCIM/a.jpg". Other volumes return null.
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            }
        }
        // MediaStore (and general)
        else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // Plain content Uris that are not documents are queried for _data directly.
            path = getDataColumn(ctx, uri, null, null)
        }
        // File
        else if ("file" == uri.scheme) {
            return uri.path
        }
        return path
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * Reads _data from the first row. It returns null for a null cursor, an empty result or any
     * thrown exception.
     */
    private fun getDataColumn(
        ctx: Context, uri: Uri, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            cursor = ctx.contentResolver.query(uri, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnindex = cursor.getColumnIndexOrThrow(projection[0])
                return cursor.getString(columnindex)
            }
        } catch (ignore: Exception) {
        } finally {
            // The cursor is closed on every path, including the early return.
            cursor?.close()
        }
        return null
    }

    /**
     * 根据后缀获取 mime_type
     */
    private fun getMimeType(fileExtension: String): String? {
        // The extension is lowercased first, so "PNG" and "png" give the same type. An empty
        // extension gives null.
        if (!TextUtils.isEmpty(fileExtension)) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase())
        }
        return null
    }

    /**
     * On API 29+ this inserts a MediaStore row and returns its content Uri. Below 29 it returns a
     * file Uri under external Pictures. The default name is the current time in millis.
     */
    fun createOutputUri(fileExtension: String = "", fileName: String? = null): Uri {
        val mFileName = fileName ?: System.currentTimeMillis().toString()
        return if (Build.VERSION.SDK_INT >= 29) {
            // android 10
            val ctx = BaseApplication.weldeto.laverne()
            var mExternalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val cv = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, mFileName)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val mimeType = getMimeType(fileExtension)
            // With no known MIME type the row stays in the Images collection under Pictures.
            if (!TextUtils.isEmpty(mimeType)) {
                cv.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                if (mimeType!!.contains("video")) {
                    mExternalUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    // Video types overwrite both the target collection and the relative path set
                    // above.
                    cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                }
            }
            var insertUri: Uri? = null
            ctx.contentResolver?.let {
                insertUri = it.insert(mExternalUri, cv)
            }
            return insertUri!!
        } else {
            val mediaStorageDir =
                File(Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES)
            if (!mediaStorageDir.exists()) {
                // mkdir creates only the last level, so this relies on external storage already
                // existing.
                mediaStorageDir.mkdir()
            }
            // The extension is appended only in this branch, e.g. "123" and "jpg" give "123.jpg".
            // On 29+ the display name is stored without it.
            val newFileName = if (fileExtension.isNotEmpty()) "$mFileName.$fileExtension" else mFileName
            return Uri.fromFile(File(mediaStorageDir, newFileName))
        }
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    private fun getContentPath(context: Context, uri: Uri): String? {
        return getDataColumn(context, uri, null, null)
    }

    /**
     * 根据uri获取绝对路径
     */
    fun getPath(context: Context, uri: Uri): String? {
        // Content
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            // On API 19+ document resolution also covers plain content Uris; older versions query
            // _data only.
            return if (Build.VERSION.SDK_INT >= 19) {
                resolveDocumentPath(context, uri)
            } else {
                getContentPath(context, uri)
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // File Uris return their path unchanged. Any other scheme yields null.
            return uri.path
        }
        return null
    }
}
