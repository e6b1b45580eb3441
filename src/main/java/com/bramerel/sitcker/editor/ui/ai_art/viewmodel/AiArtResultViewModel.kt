/*
 * Keeps the list of generated AI art pictures and the one on screen as state flows, and turns a
 * picture's remote image into PNG files. addPicture, report, replaceHdPicture and closeWatermark
 * each rebuild the list from copies and emit it. They also re-emit the current picture when its
 * templateId matches, so both flows agree. saveCurrentImage and downloadCurrentImage read current
 * and call saveImage2Gallery, which fetches the image through Glide on the IO dispatcher, can
 * overlay the bitmap from loadWatermark, and returns the written path or null on any failure.
 * Written paths go out through savedPath.
 */
package com.bramerel.sitcker.editor.ui.ai_art.viewmodel

import android.content.ContentValues
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.Utils
import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.model.SdTaskResultData as AiArtPicture
import com.bramerel.sitcker.editor.utils.MediaFileHelper as FileNameUtils
import com.bramerel.sitcker.editor.utils.WorkFolders
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.bramerel.sticker.editor.base.app.BaseApplication

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiArtResultViewModel : ViewModel() {
    /**
     * Entries are keyed by templateId: addPicture updates an entry in place when its templateId is
     * already present instead of appending a second one.
     */
    private val mutablePictures = MutableStateFlow(listOf<AiArtPicture>())
    val pictures = mutablePictures.asStateFlow()

    /**
     * Stays null until the first addPicture; after that it only changes to a copy of a list entry.
     */
    private val mutableCurrent = MutableStateFlow<AiArtPicture?>(null)
    val current = mutableCurrent.asStateFlow()

    /**
     * name is a file extension, used for the MIME lookup and, before Android Q, appended to the
     * file name; fileName defaults to the current time in milliseconds. From Q on it inserts a
     * MediaStore row under Pictures, or under Movies for a video MIME type, and returns that
     * content URI. Older versions return a file URI in the external Pictures folder. For name
     * "png" the MIME type is image/png, so the Images collection is kept.
     */
    private fun createMediaUri(name: String = "", fileName: String? = null): Uri {
        val nameTemp = fileName ?: System.currentTimeMillis().toString()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var ur = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, nameTemp)
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES
            )
            val mimeType = mimeTypeOf(name)
            if (!mimeType.isNullOrEmpty()) {
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType)
                if (mimeType.contains("video")) {
                    ur = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    values.put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_MOVIES
                    )
                }
            }
            val resolver = BaseApplication.application()
                .contentResolver
            // A null insert result throws here; saveImage2Gallery's catch turns that into a null
            // return.
            return resolver?.insert(ur, values)!!
        } else {
            val dir =
                Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES
            val saveFile = File(dir)
            if (!saveFile.exists()) {
                // mkdir creates only this last folder level.
                saveFile.mkdir()
            }
            val imageName = if (name.isNotEmpty()) {
                "$nameTemp.$name"
            } else {
                nameTemp
            }
            return Uri.fromFile(File(saveFile, imageName))
        }
    }

    private fun mimeTypeOf(name: String): String? {
        // An empty extension gives null, so createMediaUri writes no MIME_TYPE column and keeps
        // the Images collection.
        return if (!TextUtils.isEmpty(name)) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.lowercase())
        } else null
    }

    /**
     * Builds the watermark badge: the asset scaled to 80x28 dp, centred on a 92x36 dp rounded
     * rectangle with 4 dp corners. The 6 dp and 4 dp offsets split the 12 dp and 8 dp of extra
     * width and height evenly. At density 2.0, 92 * 2 + 0.5 = 184.5 truncates to a 184 px wide
     * badge.
     */
    private fun loadWatermark(): Bitmap {
        val listImage = Utils.getApp().assets.open("watermark.png").use {
            BitmapFactory.decodeStream(it)
        }
        val bitmap = Bitmap.createScaledBitmap(
            listImage,
            (80 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            (28 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            false
        )
        val defaultBitmap = Bitmap.createBitmap(
            (92 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            (36 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(defaultBitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = BaseApplication.application()
            .getColor(R.color.color_000000_alpha40)
        canvas.drawRoundRect(
            0f,
            0f,
            (92 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                .toFloat(),
            (36 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                .toFloat(),
            (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                .toFloat(),
            (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                .toFloat(),
            paint
        )
        canvas.drawBitmap(
            bitmap,
            (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                .toFloat(),
            (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                .toFloat(),
            null
        )
        return defaultBitmap
    }

    /**
     * replay is 0, so a path emitted while nothing collects is dropped; the one extra slot lets
     * emit return without waiting for a slow collector.
     */
    private val mutableSavedPath = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /** Each file a save or a share wrote, for the share dialog. */
    val savedPath = mutableSavedPath.asSharedFlow()

    /**
     * Saves the shown picture, watermarked unless the watermark was removed, to the gallery and my
     * works. Only the first save ever opens the share dialog.
     */
    suspend fun saveCurrentImage(): String? {
        val picture = current.value ?: return null
        // A failed save returns before the first-save flag is read, so it does not use up the
        // one-time share dialog.
        val file = saveImage2Gallery(true, picture.url, picture.watermark, false, WorkFolders.dirFor(WorkFolders.ART_STYLE))
            ?: return null
        if (CacheStorage.getBoolean("sp_key_first_save_ai_art", true)) {
            // The flag is cleared before emitting, so only the first successful save ever reaches
            // savedPath from this method.
            CacheStorage.putBoolean("sp_key_first_save_ai_art", false)
            mutableSavedPath.emit(file)
        }
        return file
    }

    /** Writes the shown picture to the cache, for sharing only. */
    suspend fun downloadCurrentImage() {
        val picture = current.value ?: return
        // With isShare true the media store step is skipped and the file goes to cacheDir whatever
        // folder is passed. Unlike saveCurrentImage, every successful write is emitted.
        saveImage2Gallery(true, picture.url, picture.watermark, true, BaseApplication.application().cacheDir)
            ?.let { mutableSavedPath.emit(it) }
    }

    fun containsTemplate(templateId: String): Boolean {
        // Linear scan that returns true on the first entry with a matching templateId.
        mutablePictures.value.forEach {
            if (templateId == it.templateId) {
                return true
            }
        }
        return false
    }

    /**
     * Marks entries by taskId, but refreshes current by templateId. StateFlow drops a value equal
     * to the one it holds, so re-emitting an unchanged entry has no visible effect.
     */
    fun report(taskId: String) {
        viewModelScope.launch {
            val list = mutableListOf<AiArtPicture>()
            mutablePictures.value.forEach {
                val temp = if (it.taskId == taskId) {
                    it.copy(isReport = true)
                } else {
                    it
                }
                list.add(temp)
                if (current.value?.templateId == temp.templateId) {
                    mutableCurrent.emit(temp)
                }
            }
            mutablePictures.emit(list)
        }
    }

    /**
     * A new templateId is appended with its watermark on unless the user is VIP and the
     * remove-logo setting is true. A known templateId keeps its position and watermark state but
     * takes the new url and NSFW flag, and its report flag is cleared.
     */
    fun addPicture(taskId: String, templateId: String, url: String, isNsfw: Boolean = false) {
        viewModelScope.launch {
            val list = mutableListOf<AiArtPicture>()
            val targetIndex = mutablePictures.value.indexOfFirst { it.templateId == templateId }
            if (targetIndex == -1) {
                list.addAll(mutablePictures.value)
                val removeLogo =
                    VipInfoManager.isVip() && CacheStorage.getBoolean(
                        "sp_key_setting_remove_logo_state",
                        false
                    )
                list.add(AiArtPicture(taskId, templateId, url, !removeLogo, isNsfw))
            } else {
                mutablePictures.value.forEach {
                    if (templateId == it.templateId) {
                        list.add(
                            it.copy(
                                url = url,
                                isNsfw = isNsfw,
                                isReport = false
                            )
                        )
                    } else {
                        list.add(it)
                    }
                }
            }
            mutablePictures.emit(list)
            // Current is chosen only once. A new picture picks the last element, which is the one
            // just appended. For an existing picture, targetIndex still points at it, because the
            // list kept its order: with [A, B] and templateId B, current becomes the updated B.
            if (mutableCurrent.value == null && list.isNotEmpty()) {
                val cur = if (targetIndex == -1) {
                    list[list.size - 1]
                } else {
                    list[targetIndex]
                }
                mutableCurrent.emit(cur)
            }
        }
    }

    /**
     * Swaps only the url; the watermark and report flags of the entry are kept.
     */
    fun replaceHdPicture(templateId: String, url: String) {
        viewModelScope.launch {
            val list = mutableListOf<AiArtPicture>()
            mutablePictures.value.forEach {
                val temp = if (templateId == it.templateId) {
                    it.copy(url = url)
                } else {
                    it
                }
                list.add(temp)
                if (current.value?.templateId == temp.templateId) {
                    mutableCurrent.emit(temp)
                }
            }
            mutablePictures.emit(list)
        }
    }


    /**
     * 保存图片
     * @param hasStoragePermission 是否拥有存储权限
     * @param watermark 是否添加水印
     * @param isShare 是否唯分享
     * @return 图片本地路径
     */
    suspend fun saveImage2Gallery(
        hasStoragePermission: Boolean,
        url: String,
        watermark: Boolean = true,
        isShare: Boolean = false,
        desSaveFile: File
    ): String? {
        // The path returned is that of the file written to desSaveFile or the cache, never the
        // media store URI.
        return withContext(Dispatchers.IO) {
        try {
            // Glide's submit().get() blocks until the file is ready; the whole save runs on the
            // IO dispatcher.
            val bgFile = GlideApp.with(
                    BaseApplication.application()
                )
                    .asFile()
                    .load(url)
                    .submit()
                    .get()
            //当前导出内容
            val fileName = FileNameUtils.buildFileName(
                "IMAGE",
                "png"
            )
            //加载背景到bitmap
            val mutableBitmap = BitmapFactory.decodeFile(bgFile.absolutePath)
                .copy(Bitmap.Config.ARGB_8888, true)
            if (watermark) {
                val canvas = Canvas(mutableBitmap)
                //加载水印资源
                val src = loadWatermark()
                // The badge is scaled to 30% of the picture width, keeping its aspect ratio. For a
                // 1024 px wide picture and a 184x72 badge: wR is about 2.56 and dWidth is 307.2,
                // giving 307 x 120 px. It is drawn at a fixed 10, 15 px offset.
                val wR = src.width.toDouble() / src.height.toDouble()
                val dWidth = mutableBitmap.width * 0.3
                val dstRec = Bitmap.createScaledBitmap(
                    src,
                    dWidth.toInt(),
                    (dWidth / wR).toInt(),
                    true
                )
                //最后绘制水印
                canvas.drawBitmap(
                    dstRec,
                    10f,
                    15f,
                    null
                )
            }
            // The gallery copy is written only for a non-share save with storage permission, and a
            // media scan is then broadcast for that URI.
            if (!isShare && hasStoragePermission) {
                val uri = createMediaUri(
                    "png",
                    fileName
                )
                BaseApplication.application()
                    .contentResolver
                    .openOutputStream(uri)!!.use { outputStream ->
                mutableBitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    outputStream
                )
                outputStream.flush()
                }
                BaseApplication.application()
                    .sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            uri
                        )
                    )
            }
            // A second copy is always written here; isShare overrides desSaveFile with cacheDir.
            val desFile = File(
                if (isShare) {
                    BaseApplication.application().cacheDir
                } else {
                    desSaveFile
                }.absolutePath,
                fileName
            )
            if (!desFile.exists()) {
                desFile.createNewFile()
            }
            // FileOutputStream truncates any existing file with this name, so createNewFile above
            // only matters for a file that did not exist.
            FileOutputStream(desFile).use {
                mutableBitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    it
                )
            }
            // Recycled only after both writes, since each one compresses the same bitmap.
            mutableBitmap.recycle()
            desFile.absolutePath
        } catch (ex: Throwable) {
            null
        }
        }
    }

    fun updateCurrentPicture(templateId: String) {
        viewModelScope.launch {
            // Emits each matching entry; an unknown templateId leaves current unchanged.
            mutablePictures.value.forEach {
                if (templateId == it.templateId) {
                    mutableCurrent.emit(it)
                }
            }
        }
    }

    /**
     * Turns the watermark off for one template, so later calls to saveCurrentImage and
     * downloadCurrentImage skip the overlay for that picture.
     */
    fun closeWatermark(templateId: String) {
        viewModelScope.launch {
            val list = mutableListOf<AiArtPicture>()
            mutablePictures.value.forEach {
                val temp = if (templateId == it.templateId) {
                    it.copy(watermark = false)
                } else {
                    it
                }
                list.add(temp)
                if (current.value?.templateId == temp.templateId) {
                    mutableCurrent.emit(temp)
                }
            }
            mutablePictures.emit(list)
        }
    }
}
