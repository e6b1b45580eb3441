/*
 * Builds timestamped media file paths under a DCIM subfolder or a given directory, and adds or
 * removes a .nomedia marker in those folders. Every path builder goes through createFilePath,
 * which first makes the folder and sets the marker through updateNoMediaFile, then joins the
 * folder with a name from buildFileName, so each call touches the file system. The name-only
 * getters call buildFileName directly and create nothing. Builders that read customPath return
 * null, because it stays null.
 */
package com.bramerel.sitcker.editor.utils

import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.text.format.DateFormat
import java.io.File
import java.io.IOException
import java.util.Date

object MediaFileHelper {

    private val customPath: String? = null
    const val FOLDER_NAME = "ve"

    /**
     * This is a getter, so each read makes a new timestamped path in dcimFolderPath and removes
     * any .nomedia there.
     */
    private val defaultVideoPath: String
        private get() = createFilePath(dcimFolderPath, "VIDEO", "mp4", true)

    val dcimRelativePath: String?
        get() = Environment.DIRECTORY_DCIM + "/" + FOLDER_NAME

    /**
     * dir must be non-null, because File(null) throws NullPointerException. A createDir of true
     * removes the folder's .nomedia and false creates one; the folder itself is made either way.
     */
    fun createFilePath(
        dir: String?,
        prefix: String?,
        ext: String?,
        createDir: Boolean
    ): String {
        val folder = File(dir)
        updateNoMediaFile(folder, createDir)
        return File(folder, buildFileName(prefix, ext)).toString()
    }

    /**
     * Example: prefix "GIF" and ext "gif" give "<yyyyMMdd_kkmmss>_GIF_<fixed tag>.gif", where "kk"
     * counts hours 1 to 24. Two calls in the same second with the same prefix give the same name.
     */
    fun buildFileName(prefix: String?, ext: String?): String {
        return String.format(
            "%s_%s_Picmate.%s",
            DateFormat.format("yyyyMMdd_kkmmss", Date()), prefix, ext
        )
    }

    fun getGifPath(dir: String?): String? {
        // Below Q, a non-empty dir is used, otherwise the public DCIM folder; from Q on, customPath.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!TextUtils.isEmpty(dir)) createFilePath(dir, "GIF", "gif", true)
            else
                createFilePath(dcimFolderPath, "GIF", "gif", true)
        } else {
            createFilePathSkipDir(customPath, "GIF", "gif")
        }
    }

    fun getGifFileName(): String? {
        return buildFileName("GIF", "gif")
    }

    /**
     * Directories and missing paths are left alone, and a failed delete is not reported.
     */
    fun deleteFile(path: String?) {
        val file: File = File(path)
        if (file.isFile && file.exists()) {
            file.delete()
        }
    }

    fun hideMedia(file: File?) {
        // The !! throws on a null file; otherwise the folder is made if needed and a .nomedia
        // marker is added.
        updateNoMediaFile(file!!, false)
    }

    /**
     * An IOException from creating the marker is dropped, so hiding can fail without any sign.
     */
    fun updateNoMediaFile(path: File, visible: Boolean) {
        if (!path.exists()) path.mkdirs()
        val noMedia =
            File(path, ".nomedia")
        if (visible) {
            if (noMedia.exists()) {
                noMedia.delete()
            }
        } else {
            if (!noMedia.exists()) {
                try {
                    noMedia.createNewFile()
                } catch (e: IOException) {
                }
            }
        }
    }

    fun getVideoPath(): String? {

        return createFilePathSkipDir(customPath, "VIDEO", "mp4")

    }

    fun prepareVideoPath(dir: String?): String? {
        // Hides dir first when it is non-empty; createFilePath then makes it
        // visible again.
        if (!TextUtils.isEmpty(dir)) updateNoMediaFile(File(dir), false)
        return if (!TextUtils.isEmpty(dir)) createFilePath(dir, "VIDEO", "mp4", true) else defaultVideoPath
    }

    /**
     * This is the absolute form of dcimRelativePath: the ve folder inside the public DCIM
     * directory.
     */
    val dcimFolderPath: String
        get() = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            FOLDER_NAME
        ).absolutePath.toString()

    fun getVideoFileName(): String? {

        return buildFileName("VIDEO", "mp4")
    }

    /**
     * With no slash, lastIndexOf gives -1 and the whole string is kept. "/a/b/c.png" gives
     * "c.png", and a trailing slash gives "".
     */
    fun getFileNameFromPath(filePath: String): String {
        try {
            return filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length)
        } catch (e: Exception) {
            return System.currentTimeMillis().toString() + ".jpg"
        }
    }

    /** Null when there is no folder, as customPath is never set. */
    fun createFilePathSkipDir(dir: String?, prefix: String?, ext: String?): String? {
        return dir?.let { createFilePath(it, prefix, ext, false) }
    }
}
