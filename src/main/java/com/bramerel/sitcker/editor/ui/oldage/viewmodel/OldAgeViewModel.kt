/*
 * Holds the state of an AI photo-effect screen (aging or hair templates): it loads template lists
 * from AiPhotoRepository, keeps one generated picture per template id, tracks the selected style
 * and picture, and exports an image as PNG. Each picture update builds a fresh list and emits it
 * whole. When the changed entry is the current picture, it is emitted to currentPictureState as
 * well, so both flows stay in step. saveImage2Gallery reads the current picture to decide whether
 * the url is a local path or needs downloading.
 */
package com.bramerel.sitcker.editor.ui.oldage.viewmodel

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
import com.bramerel.cache.storage.StorageManager.getBoolean as readBoolean
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.Resource as DataState
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.model.SdTaskResultData as AiArtPicture
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiPhotoRepository
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiTemplateCategory
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.utils.MediaFileHelper as MediaFileUtils
import com.bramerel.sitcker.editor.utils.WorkFolders as MyWorkUtils
import com.bramerel.sticker.editor.base.app.BaseApplication
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class OldAgeViewModel : ViewModel() {
    /**
     * Read only by originalTemplate's lazy initializer, so it must be set before that property is
     * first touched.
     */
    var sourceUrl: String? = null
    var pictureUrl: String? = null
    private val repository = AiPhotoRepository()

    private val _styleId = MutableStateFlow<String?>(null)
    val styleId: StateFlow<String?> = _styleId.asStateFlow()

    private val _aiTemplates = MutableStateFlow<DataState<List<AiTemplateResponse>>>(DataState.loading())
    val aiTemplates: StateFlow<DataState<List<AiTemplateResponse>>> = _aiTemplates.asStateFlow()

    private val _pictures = MutableStateFlow<List<AiArtPicture>>(emptyList())
    val pictures: StateFlow<List<AiArtPicture>> = _pictures.asStateFlow()

    private val _currentPicture = MutableStateFlow<AiArtPicture?>(null)
    val currentPictureState: StateFlow<AiArtPicture?> = _currentPicture.asStateFlow()

    /**
     * Built once on first access. Later changes to sourceUrl are not reflected, and a null
     * sourceUrl becomes an empty convertImage.
     */
    val originalTemplate: Template by lazy {
        Template(
            styleId = "",
            name = "Original",
            convertImage = this.sourceUrl ?: ""
        )
    }

    /**
     * Emits each picture whose tplId matches. If none matches, the current picture is left
     * unchanged.
     */
    fun updateCurrentPicture(tplId: String) {
        viewModelScope.launch {
            _pictures.value.forEach {
                if (tplId == it.tplId) {
                    _currentPicture.emit(it)
                }
            }
        }
    }

    /**
     * Clears the watermark flag on entries with this template id. The current picture is
     * re-emitted as the loop reaches its entry.
     */
    fun closeWatermark(templateId: String) {
        viewModelScope.launch {
            val pictureList = mutableListOf<AiArtPicture>()
            _pictures.value.forEach {
                val picture = if (templateId == it.tplId) {
                    it.copy(watermark = false)
                } else {
                    it
                }
                pictureList.add(picture)
                // Read on every iteration, so a current picture whose tplId matches an entry is
                // replaced by that entry, modified or not.
                val currentTplId = _currentPicture.value?.tplId
                if (currentTplId == picture.tplId) {
                    _currentPicture.emit(picture)
                }
            }
            _pictures.emit(pictureList)
        }
    }

    /**
     * Each call starts a new collection without stopping an earlier one. This and aiHairSalonStyle
     * both write into _aiTemplates, so the latest emission from either wins.
     */
    fun fetchOldAge() {
        viewModelScope.launch {
            val response =
                repository.fetchAiPhoto(AiTemplateCategory.AiAge)
            response.collect {
                _aiTemplates.emit(it)
            }
        }
    }

    fun aiHairSalonStyle() {
        viewModelScope.launch {
            val response =
                repository.fetchAiPhoto(AiTemplateCategory.AiHair)
            response.collect {
                _aiTemplates.emit(it)
            }
        }
    }

    fun updateCurrentStyle(style: Template) {
        viewModelScope.launch {
            _styleId.emit(style.styleId)
        }
    }

    fun updateCurrentStyleById(styleId: String) {
        viewModelScope.launch {
            _styleId.emit(styleId)
        }
    }

    /**
     * A new template id is appended to the list. An existing one is rebuilt in place, keeping its
     * position, taskId and watermark while taking the new url and NSFW flag and clearing the
     * report flag.
     */
    fun addPicture(taskId: String, tplId: String, url: String, isNsfw: Boolean = false) {
        viewModelScope.launch {
            val pictureList = mutableListOf<AiArtPicture>()
            val index = _pictures.value.indexOfFirst { it.tplId == tplId }
            if (index == -1) {
                pictureList.addAll(_pictures.value)
                val isRemoveLogo =
                    VipInfoManager.isVip() && readBoolean(
                        "sp_key_setting_remove_logo_state",
                        false
                    )
                // The fourth argument is true unless the user is VIP and the stored remove-logo
                // setting is on. For example, a VIP with the setting off still gets true.
                pictureList.add(AiArtPicture(taskId, tplId, url, !isRemoveLogo, isNsfw=isNsfw))
            } else {
                _pictures.value.forEach {
                    if (tplId == it.tplId) {
                        pictureList.add(it.copy(url = url, isNsfw =isNsfw, isReport=false))
                    } else {
                        pictureList.add(it)
                    }
                }
            }
            _pictures.emit(pictureList)
        }
    }

    /**
     * Matches by taskId rather than tplId, marking the entry as reported.
     */
    fun report(taskId: String) {
        viewModelScope.launch {
            val pictureList = mutableListOf<AiArtPicture>()
            _pictures.value.forEach {
                val picture = if (taskId == it.taskId) {
                    it.copy(isReport = true)
                } else {
                    it
                }
                pictureList.add(picture)
                val currentTplId = _currentPicture.value?.tplId
                if (currentTplId == picture.tplId) {
                    _currentPicture.emit(picture)
                }
            }
            _pictures.emit(pictureList)
        }
    }

    /**
     * Swaps the url of the matching template's entry, e.g. for a higher-resolution result, leaving
     * its other fields as they were.
     */
    fun replaceHdPicture(templateId: String, url: String) {
        viewModelScope.launch {
            val pictureList = mutableListOf<AiArtPicture>()
            _pictures.value.forEach {
                val picture = if (templateId == it.tplId) {
                    it.copy(url = url)
                } else {
                    it
                }
                pictureList.add(picture)
                val currentTplId = _currentPicture.value?.tplId
                if (currentTplId == picture.tplId) {
                    _currentPicture.emit(picture)
                }
            }
            _pictures.emit(pictureList)
        }
    }

    /**
     * Checks only the list value held at the moment of the call.
     */
    fun containsTemplate(tplId: String): Boolean {
        val index = _pictures.value.indexOfFirst { it.tplId == tplId }
        return index != -1
    }

    /**
     * Any exception along the way, including a failed download, decode or insert, makes this
     * return null. On success it returns the absolute path of the PNG written to the cache
     * directory (sharing) or to the work folder.
     */
    suspend fun saveImage2Gallery(
        source: Source,
        hasStoragePermission: Boolean,
        url: String,
        watermark: Boolean = true,
        isShare: Boolean = false
    ): String? =
        runCatching {
            val coverFile =
                if (_currentPicture.value?.tplId == "") {
                    File(url)
                } else {
                    withContext(Dispatchers.IO) {
                        GlideApp.with(
                            BaseApplication.getApp()
                        ).asFile().load(url).submit().get()
                    }
                }
            val context = BaseApplication.getApp()
            val fileName = MediaFileUtils.buildFileName("IMAGE", "png")
            val filePath = coverFile.absolutePath
            // The decoded bitmap is copied as a mutable ARGB_8888 bitmap because Canvas needs a
            // mutable one. A null decode throws here and ends up as a null result.
            val bitmap = BitmapFactory.decodeFile(filePath)
                .copy(Bitmap.Config.ARGB_8888, true)
            if (watermark) {
                val canvas = Canvas(bitmap)
                val waterMarkBitmap = createWatermarkBitmap()
                val containerWidth = bitmap.width
                val waterMaskWidth = waterMarkBitmap.width
                val waterMarkHeight = waterMarkBitmap.height
                // The watermark is scaled to 30% of the image width, keeping its aspect ratio. For
                // example, a 1000 px wide image with a 184×72 px badge gives 300×117 px, drawn at
                // (10, 15).
                val targetWidth = containerWidth * 0.3
                val targetHeight =
                    targetWidth / (waterMaskWidth / waterMarkHeight.toDouble())
                canvas.drawBitmap(
                    Bitmap.createScaledBitmap(
                        waterMarkBitmap,
                        targetWidth.toInt(),
                        targetHeight.toInt(),
                        true
                    ),
                    10f,
                    15f,
                    null
                )
            }

            // The gallery copy is written only when not sharing and when storage permission was
            // granted. The private file below is written in every successful case.
            if (!isShare) {
                if (hasStoragePermission) {
                    val mediaUri = createMediaUri("png", fileName)
                    withContext(Dispatchers.IO) {
                        context.contentResolver.openOutputStream(mediaUri)!!.use {
                            bitmap.compress(
                                Bitmap.CompressFormat.PNG,
                                100,
                                it
                            )
                        }
                    }
                    // Asks the media scanner to index the new gallery entry.
                    val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, mediaUri)
                    context.sendBroadcast(scanIntent)
                }
            }
            // Picks the work sub-folder name: hair results go to one folder, everything else to
            // the other.
            val filePathShare = if (source == Source.AI_HAIR) "hairSalon" else "oldAge"
            val file = File(
                if (isShare) {
                    context.cacheDir
                } else {
                    MyWorkUtils.dirFor(
                        filePathShare
                    )
                }.absolutePath, fileName
            )
            if (!file.exists()) {
                file.createNewFile()
            }
            // The bitmap is recycled after this second write, so no step after this block may use
            // it.
            withContext(Dispatchers.IO) {
                FileOutputStream(file).use {
                    bitmap.compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        it
                    )
                }
                bitmap.recycle()
            }
            file.absolutePath
        }.getOrNull()

    /**
     * Builds a badge from the watermark.png asset: the asset is scaled to 80×28 dp and drawn at
     * 6×4 dp on a 92×36 dp rounded rectangle with 4 dp corners, filled with a color resource.
     */
    private fun createWatermarkBitmap(): Bitmap {
        val waterMarkBitmap = Utils.getApp().assets.open("watermark.png").use {
            BitmapFactory.decodeStream(it)
        }
        // Converts dp to pixels with the system density, adding 0.5 before truncating to round. At
        // density 3, 80 dp becomes 240 px.
        val width =
            (80 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val height =
            (28 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val result = Bitmap.createScaledBitmap(waterMarkBitmap, width, height, false)

        val rectWidth =
            (92 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val vertical =
            (36 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val rect = Bitmap.createBitmap(rectWidth, vertical, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(rect)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = BaseApplication.getApp().getColor(R.color.color_000000_alpha40)
        canvas.drawRoundRect(
            0f,
            0f,
            rectWidth.toFloat(),
            vertical.toFloat(),
            (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat(),
            (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat(),
            paint
        )
        val leftOffset = (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val topOffset = (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        canvas.drawBitmap(result, leftOffset.toFloat(), topOffset.toFloat(), null)
        return rect
    }

    // On Q and above the image goes through MediaStore; below, a file in the public Pictures folder.
    private fun createMediaUri(extension: String = "", mediaName: String? = null): Uri {
        // Without a given name, the current time in milliseconds is used.
        val fileName = mediaName ?: System.currentTimeMillis().toString()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            // For png the MIME type is set on the row. A video type would switch both the
            // collection and the relative folder to movies.
            val mimeType = mimeTypeOf(extension)
            if (!TextUtils.isEmpty(mimeType)) {
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                if (mimeType!!.contains("video")) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                }
            }
            val contentResolver =
                BaseApplication.getApp().contentResolver
            // A failed insert is forced to throw here, which the caller's runCatching turns into a
            // null result.
            contentResolver?.insert(
                contentUri,
                values
            )!!
        } else {
            // Below Q the extension is appended to the file name, while on Q and above the MIME
            // type is supplied instead. mkdir creates only the last folder level.
            val appDir = File(
                Environment.getExternalStorageDirectory().absolutePath + File.separator
                        + Environment.DIRECTORY_PICTURES
            )
            if (!appDir.exists()) {
                appDir.mkdir()
            }
            var name = fileName
            if (extension.length > 0) {
                name += ".$extension"
            }
            val file = File(appDir, name)
            // Only a file Uri is built here. The file itself is opened for writing later by the
            // caller through the content resolver.
            Uri.fromFile(file)
        }
    }

    /**
     * Returns null for an empty extension or one the platform MIME map does not know. The
     * extension is lowercased first so that, for example, PNG also resolves.
     */
    private fun mimeTypeOf(extension: String): String? {
        var value: String? = null
        if (!TextUtils.isEmpty(extension)) {
            value = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
        }
        return value
    }
}
