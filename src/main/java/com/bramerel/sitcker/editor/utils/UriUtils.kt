/*
 * Turns Android content and file Uris into filesystem paths, and creates Uris for saving new
 * pictures or videos. getFilePath, also reached through getPathFromUri, copies the content into
 * app storage on API 24 and up and otherwise reads the provider's data column; it reports failure
 * as an empty string. getPath follows a parallel route through resolveDocumentPath and
 * queryDataColumn that never copies and reports failure as null. createUri and createOutputUri
 * both insert a MediaStore row on API 29 and up. Below that, the first returns a FileProvider Uri
 * into the cache directory and the second returns a file Uri under the public Pictures folder.
 */
package com.bramerel.sitcker.editor.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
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
import androidx.core.content.FileProvider
import com.bramerel.sticker.editor.base.app.BaseApplication
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object UriUtils {
    /**
     * Queries the given Uri itself with no selection, so it only yields a path when that provider
     * exposes a data column for the row.
     */
    private fun getPreQDataPath(context: Context, uri: Uri): String {
        return getDataColumn(context, uri, null, null)
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * Reads the data column of the first row; a null cursor, no rows or any exception during the
     * query all end in an empty string, and the cursor is closed on every path.
     */
    private fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String {
        var cursor: Cursor? = null
        val column = MediaStore.Images.Media.DATA
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } catch (e: Exception) {
        } finally {
            cursor?.close()
        }
        return ""
    }

    /*
    * Copies the content into the app's files directory and returns the copy's path.
    * */
    private fun getCopiedFilePath(context: Context, uri: Uri): String {
        val folderPath = context.filesDir
        // The name is the current time in milliseconds followed by the Uri's last path segment,
        // and ".jpg" is appended whatever the content type, so repeated copies of one Uri normally
        // get distinct files.
        val fileName = generateFileName(uri).toString()
        if (fileName.isNotEmpty()) {
            val destinationFile = File(folderPath.toString() + File.separator + fileName + ".jpg")
            // copyFile logs its errors and removes a failed copy, so "" is returned when no file
            // was written.
            copyFile(context, uri, destinationFile)
            return if (destinationFile.exists()) destinationFile.absolutePath else ""
        }
        return ""
    }

    private fun copyFile(context: Context, uri: Uri?, file: File?) {
        try {
            // When the resolver returns no input stream, the output file is never created, and
            // getCopiedFilePath then reports "".
            context.contentResolver.openInputStream(uri!!)?.let {
                FileOutputStream(file).run {
                    copyStream(it, this)
                    it.close()
                    this.close()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            file?.delete()
        }
    }

    /**
     * Copies in 2 KB chunks until read returns -1, then closes both buffered wrappers, which also
     * closes the streams they wrap, ignoring errors from closing.
     */
    private fun copyStream(input: InputStream, output: OutputStream) {
        val BUFFER_SIZE = 1024 * 2
        val `in` = BufferedInputStream(input, BUFFER_SIZE)
        val out = BufferedOutputStream(output, BUFFER_SIZE)
        val buffer = ByteArray(BUFFER_SIZE)
        var n: Int
        try {
            while (`in`.read(buffer, 0, BUFFER_SIZE).also { n = it } != -1) {
                out.write(buffer, 0, n)
            }
            out.flush()
        } catch (e: Exception) {
            // On a read or write error, the buffered bytes are still flushed and the error is
            // rethrown.
            out.flush()
            throw e
        } finally {
            try {
                out.close()
            } catch (e: IOException) {
            }
            try {
                `in`.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * An empty or null extension gives null; others are lowercased first, so "MP4" and "mp4" map
     * to the same type.
     */
    private fun getMimeType(extension: String?): String? {
        return if (!extension.isNullOrEmpty()) {
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(extension.lowercase())
        } else {
            null
        }
    }

    /**
     * For a path such as "/external/images/media/42" the result is the current millisecond time
     * followed by "42".
     */
    private fun generateFileName(uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        var fileName: String? = null
        val path = uri.path
        val cut = path!!.lastIndexOf('/')
        if (cut != -1) {
            fileName = path.substring(cut + 1)
        }
        return System.currentTimeMillis().toString() + fileName
    }

    @SuppressLint("NewApi")
    private fun getPathKitKat(context: Context, uri: Uri): String {
        return if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            if (isMediaDocument(uri)) {
                // Splits the document id on colons and drops trailing empty pieces, so "image:42"
                // and "image:42:" both give ["image", "42"]; the second piece is the row id
                // matched by "_id=?".
                val split = docId.split(":").run {
                    if (isNotEmpty()) listIterator(size).run {
                        while (hasPrevious())
                            if (previous().isNotEmpty())
                                return@run take(nextIndex() + 1)
                        return@run emptyList()
                    }
                    else emptyList()
                }.toTypedArray()
                val id = split[1]
                // The lookup uses the collection matching the media document's type, and the
                // Images collection otherwise.
                val contentUri = when (split[0]) {
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                val selections = arrayOf(id)
                getDataColumn(context, contentUri, "_id=?", selections)
            } else if (isDownloadsDocument(uri)) {
                val id = docId
                // The whole document id is taken as a numeric row id in the public downloads
                // table, and the data column is read from that single row.
                val contentUri =
                    ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(id)
                    )
                getDataColumn(context, contentUri, null, null)
            } else ""
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // A content Uri that is not a document is queried directly, a file Uri yields its own
            // path, and any other scheme or document authority gives "".
            getDataColumn(context, uri, null, null)
        } else if ("file" == uri.scheme) {
            uri.path.toString()
        } else ""
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * On API 29 and up, an entry is inserted into Pictures with the given display name. An
     * extension that maps to a video type, such as "mp4", switches it to the video collection
     * under Movies. An unmapped or empty extension leaves the MIME type unset and keeps the Images
     * collection.
     */
    fun createUri(extension: String = "", fileName: String? = null): Uri {
        // Without a name, the current time in milliseconds is used, and on API 29 and up the
        // extension is not added to the display name.
        val name = fileName ?: "${System.currentTimeMillis()}"
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            val extensionMimeType = getMimeType(extension)
            if (!extensionMimeType.isNullOrEmpty()) {
                values.put(MediaStore.MediaColumns.MIME_TYPE, extensionMimeType)
                if (extensionMimeType.contains("video")) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    values.put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_MOVIES
                    )
                }
            }
            val contentResolver: ContentResolver? = BaseApplication.instance.appContext.contentResolver
            // The insert result is forced non-null, so a failed insert throws instead of returning
            // a Uri.
            contentResolver
                ?.insert(
                    uri,
                    values
                )!!
        } else {
            // Below API 29 nothing is written. The Uri names a file in the cache directory, served
            // through a FileProvider whose authority is the package name plus ".provider"; that
            // authority must be declared for getUriForFile to succeed.
            val finalFileName = if (extension.isNotEmpty()) {
                "$name.$extension"
            } else {
                name
            }
            val app = BaseApplication.instance
            val getUriForFile = FileProvider.getUriForFile(
                app.appContext,
                app.appContext.packageName + ".provider",
                File(app.appContext.cacheDir, finalFileName)
            )
            getUriForFile
        }
    }

    /** The name the gallery and contact screens call [getFilePath] by. */
    fun getPathFromUri(context: Context, uri: Uri): String = getFilePath(context, uri)

    fun getFilePath(context: Context, contentUri: Uri): String {
        // From API 24 the caller receives the path of a private copy rather than the provider's
        // own file path; older versions resolve the provider's path.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getCopiedFilePath(context, contentUri)
        } else {
            getLegacyPath(context, contentUri)
        }
    }

    private fun getLegacyPath(context: Context, uri: Uri): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getPathKitKat(context, uri)
        } else {
            getPreQDataPath(context, uri)
        }
    }

    @SuppressLint("NewApi")
    private fun resolveDocumentPath(ctx: Context, uri: Uri): String? {
        var path: String? = null

        // DocumentProvider
        if (DocumentsContract.isDocumentUri(ctx, uri)) {
            // Document Uris are resolved by authority: media documents by their typed row id,
            // downloads by numeric id, and primary external storage documents by joining the
            // relative part onto the external storage root.
            val documentId = DocumentsContract.getDocumentId(uri)
            if (isMediaDocument(uri)) {
                val parts = documentId.split(":")
                val type = parts[0]
                val selectionArgs = arrayOf(parts[1])
                // Unlike getPathKitKat, an unknown media type here yields no collection, and the
                // path stays null.
                val contentUri: Uri? = when (type) {
                    "image"-> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video"-> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio"-> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> null
                }

                contentUri?.let {
                    val selection = "_id=?"
                    path = queryDataColumn(ctx, it, selection, selectionArgs)
                }

            } else if (isDownloadsDocument(uri)) {
                // DownloadsProvider
                val contentUri = documentId.toLongOrNull()?.let {
                    ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it)
                }
                // The document id is read as a long and appended, so id 12 gives
                // ".../public_downloads/12". A non-numeric id leaves the path null.
                path = contentUri?.let { queryDataColumn(ctx, it, null, null) }
            } else if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":")
                val type = split[0]

                if ("primary".equals(type, ignoreCase = true)) {
                    // "primary:DCIM/a.jpg" becomes the external storage root plus "/DCIM/a.jpg",
                    // while any other volume falls through to a null result.
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            }
        }
        // MediaStore (and general)
        else if ("content".equals(uri.scheme, ignoreCase = true)) {
            path = queryDataColumn(ctx, uri, null, null)
        }
        // File
        else if ("file" == uri.scheme) {
            return uri.path
        }
        return path
    }


    /**
     * Performs the same "_data" lookup as getDataColumn, but a failure or a missing row gives null
     * instead of "".
     */
    private fun queryDataColumn(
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
            cursor?.close()
        }
        return null
    }

    /**
     * 根据后缀获取 mime_type
     */
    private fun mimeTypeOf(fileExtension: String): String? {
        if (!TextUtils.isEmpty(fileExtension)) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase())
        }
        return null
    }

    fun createOutputUri(fileExtension: String = "", fileName: String? = null): Uri {
        val mFileName = fileName ?: System.currentTimeMillis().toString()
        return if (Build.VERSION.SDK_INT >= 29) {
            // android 10
            val ctx = BaseApplication.instance.appContext
            var mExternalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val cv = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, mFileName)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val mimeType = mimeTypeOf(fileExtension)
            if (!TextUtils.isEmpty(mimeType)) {
                cv.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                if (mimeType!!.contains("video")) {
                    mExternalUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                }
            }
            var insertUri: Uri? = null
            ctx.contentResolver?.let {
                insertUri = it.insert(mExternalUri, cv)
            }
            // insertUri stays null if the resolver is null or the insert fails, and the forced
            // unwrap then throws.
            return insertUri!!
        } else {
            // Below API 29, the public Pictures folder is created if absent, with mkdir making
            // only that last level. A file Uri is then returned without creating the file itself.
            val mediaStorageDir =
                File(Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES)
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdir()
            }
            val newFileName = if (fileExtension.isNotEmpty()) "$mFileName.$fileExtension" else mFileName
            return Uri.fromFile(File(mediaStorageDir, newFileName))
        }
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }


    private fun getContentPath(context: Context, uri: Uri): String? {
        return queryDataColumn(context, uri, null, null)
    }

    /**
     * 根据uri获取绝对路径
     */
    fun getPath(context: Context, uri: Uri): String? {
        // Content
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            // From API 19, document, media, downloads and plain content Uris are all handled;
            // earlier versions only query the data column directly.
            return if (Build.VERSION.SDK_INT >= 19) {
                resolveDocumentPath(context, uri)
            } else {
                getContentPath(context, uri)
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        // Schemes other than content and file give null.
        return null
    }
}
