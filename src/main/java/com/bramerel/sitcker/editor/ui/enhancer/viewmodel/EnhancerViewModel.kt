/*
 * Runs an image enhancement task and handles saving and sharing its result. The user's choices of
 * style, scale and target size are held in flows, the source image is uploaded, and a remote task
 * is started through the repository. The task is then polled every 1.5 seconds and its state is
 * published through taskFlow. While the task is processing, a ticker writes simulated progress
 * into the same flow. When the task finishes, the first result URL is kept and the stored free-use
 * flag is cleared. Saving downloads the result with Glide and re-encodes it as PNG into the media
 * store when permission is given and into a cache folder, and sharing passes a file URI to the
 * system share sheet.
 */
package com.bramerel.sitcker.editor.ui.enhancer.viewmodel

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bramerel.cache.storage.StorageManager as SpStore
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.mode.SDTaskRecord
import com.bramerel.sitcker.editor.mode.SDTaskStatus
import com.bramerel.sitcker.editor.mode.SdTaskType
import com.bramerel.sitcker.editor.ui.contact.repository.UploadPhotoRepository
import com.bramerel.sitcker.editor.ui.editor.model.ImageSize as SizeOption
import com.bramerel.sitcker.editor.ui.enhancer.repository.EnhancerRepository
import com.bramerel.sitcker.editor.utils.WorkFolders as CacheDirs
import com.bramerel.sitcker.editor.utils.MediaFileHelper as FileNameGenerator
import com.bramerel.sitcker.editor.utils.ProgressSimulator as ProgressTicker
import com.bramerel.sitcker.editor.utils.cancelIfActive as safeCancel
import com.bramerel.sitcker.editor.utils.share.ShareHelper as ShareLauncher
import com.bramerel.sitcker.editor.utils.share.FileUriUtil
import com.bramerel.sticker.editor.base.app.BaseApplication
import com.bramerel.sticker.editor.base.utils.BitmapUtils as ImageCompressor

import java.io.File
import java.io.FileOutputStream
import java.util.Locale

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import profitable.UploadPhotoParams as UploadRequest

class EnhancerViewModel : ViewModel() {

    /**
     * Starts from the stored value, and the setter writes each change back to storage so the flag
     * survives restarts. Assigning it does not update firstFreeFlow on its own.
     */
    var firstFree = SpStore.getBoolean("sp_key_enhancer_fist_free", true)
        set(value) {
            field = value
            SpStore.putBoolean("sp_key_enhancer_fist_free", value)
        }
    /**
     * Seeded once from firstFree and emitted again only when a task finishes in checkSDTask.
     */
    private val firstFreeFlow = MutableStateFlow(firstFree)
    val enabledFlow: StateFlow<Boolean> = firstFreeFlow.asStateFlow()
    /**
     * True while the free use has not been spent or while paid is set.
     */
    val isEnabled: Boolean
        get() {
            return enabledFlow.value || paid
        }

    /**
     * Held in memory only and not written to storage.
     */
    var paid = false

    /**
     * Cleared after a successful cache save in saveImageToGallery; reset sets it back to true.
     */
    var canSave = true

    private val realStyleState = MutableStateFlow(true)
    val realStyle: StateFlow<Boolean> = realStyleState.asStateFlow()

    private val doubleScaleState = MutableStateFlow(true)
    val doubleScale: StateFlow<Boolean> = doubleScaleState.asStateFlow()

    private val sizesState = MutableStateFlow(emptyList<SizeOption>())
    val sizes: StateFlow<List<SizeOption>> = sizesState.asStateFlow()

    private val sizeState = MutableStateFlow<SizeOption?>(null)
    val size: StateFlow<SizeOption?> = sizeState.asStateFlow()

    private val enhancerRepository = EnhancerRepository()
    private val uploadRepository = UploadPhotoRepository()

    private val taskFlowState = MutableStateFlow(Resource.loading<SDTaskRecord>(null))
    val taskFlow: StateFlow<Resource<SDTaskRecord>> = taskFlowState.asStateFlow()

    init {
        // reset reads index 0 of this list, so the repository must supply at least one size
        // option.
        sizesState.value = enhancerRepository.sizeOptions.map { SizeOption(it.assets, it.name, it.width, it.height, it.name) }
    }

    private var hdTaskJob: Job? = null

    /**
     * False when no task has been started yet.
     */
    fun isHdTaskActive() = hdTaskJob?.isActive ?: false

    /**
     * Each update launches a coroutine, so the flows take their default values shortly after this
     * returns rather than at once. Indexing [0] throws if the size list is empty.
     */
    fun reset() {
        resultUrl = null
        canSave = true
        updateRealStyle(true)
        updateDoubleScale(true)
        updateSize(sizesState.value[0])
    }

    /**
     * Set from the first URL of a finished task.
     */
    var resultUrl: String? = null

    /**
     * Stops the polling loop. Any check already in flight sees the inactive job after its network
     * call and drops its result.
     */
    fun cancelHdTask() {
        hdTaskJob?.safeCancel()
    }

    fun updateRealStyle(isReal: Boolean) {
        viewModelScope.launch {
            realStyleState.emit(isReal)
        }
    }

    fun updateSize(size: SizeOption?) {
        viewModelScope.launch {
            sizeState.emit(size)
        }
    }

    fun updateDoubleScale(isDouble: Boolean) {
        viewModelScope.launch {
            doubleScaleState.value = isDouble
        }
    }

    /**
     * Performs one poll. Each call launches its own coroutine, so checks can overlap if a response
     * takes longer than the polling delay. runCatching absorbs any exception, including the !! on
     * a status code that fromCode does not recognise, so that poll is skipped without changing the
     * flow.
     */
    private fun checkSDTask(taskId: String, type: SdTaskType) {

        viewModelScope.launch {

            runCatching {

                val result = enhancerRepository.checkSdTask(taskId)
                // hdTask emits a record carrying the task id before polling starts, so data is
                // normally present here.
                val taskData = taskFlowState.value.data ?: return@launch

                val job = hdTaskJob
                // Once polling has been cancelled, a late response must not overwrite the final
                // state.
                if (job != null && !job.isActive) return@launch
                val curStatus = taskData.status
                val status = SDTaskStatus.fromCode(result.status)!!
                // A missing, zero or negative queue position is shown as 1.
                val rank = result.pos?.takeIf { it > 0 } ?: 1

                val currentTimestamp = System.currentTimeMillis()

                // The start time is taken only on the transition into PROCESSING and is carried
                // over on later polls. For example, IN_QUEUE then PROCESSING stores now, and the
                // next PROCESSING poll keeps that same value.
                val startTimestamp =
                    if (curStatus != SDTaskStatus.PROCESSING && status == SDTaskStatus.PROCESSING) {
                        currentTimestamp
                    } else {
                        taskData.startTimestamp
                    }

                val progress = SDTaskRecord(
                    taskId = taskId,
                    status = status,
                    pos = rank,
                    urls = result.urls ?: emptyList(),
                    startTimestamp = startTimestamp,
                    process = taskData.process
                )


                // Queued and processing map to loading, finished maps to success, and the three
                // cancel and failure codes map to an error with an empty message. Other codes
                // leave the flow unchanged.
                val state = when (result.status) {
                    SDTaskStatus.IN_QUEUE.code -> {
                        Resource.loading(progress)
                    }

                    SDTaskStatus.PROCESSING.code -> {
                        Resource.loading(progress)
                    }

                    SDTaskStatus.FINISH.code -> {
                        job?.safeCancel()
                        this@EnhancerViewModel.resultUrl = result.urls?.first()
                        // The setter persists the spent free use, and the emit lets observers of
                        // enabledFlow update.
                        firstFree = false
                        this@EnhancerViewModel.firstFreeFlow.emit(firstFree)
                        Resource.success(progress)
                    }

                    SDTaskStatus.CANCELED.code -> {
                        job?.safeCancel()
                        Resource.error("", progress)
                    }

                    SDTaskStatus.FAILURE.code -> {
                        job?.safeCancel()
                        Resource.error("", progress)
                    }

                    SDTaskStatus.FINISH_BUT_CANCEL.code -> {
                        job?.safeCancel()
                        Resource.error("", progress)
                    }

                    else -> {
                        null
                    }
                }

                // The ticker starts before the PROCESSING state is emitted, but its callbacks
                // check the status in the flow, so ticks only write once that state has landed.
                if (curStatus != SDTaskStatus.PROCESSING && status == SDTaskStatus.PROCESSING) {
                    updateProgress(taskFlowState, type)
                }
                if (state != null) {
                    this@EnhancerViewModel.taskFlowState.emit(state)
                }
            }
        }
    }

    // Simulated progress shown while the task is processing
    private fun updateProgress(flow: MutableStateFlow<Resource<SDTaskRecord>>, type: SdTaskType) {
        // HD tasks pass 100 to scheduleNext and other types pass 15.
        val duration = if (type == SdTaskType.HD_PICTURE) 100 else 15
        ProgressTicker().scheduleNext(duration) { currentProgress ->
            viewModelScope.launch {
                // Each tick reads the latest state and writes only while it is still PROCESSING,
                // so ticks that arrive after success or error are ignored. All fields are kept
                // except process.
                val data = flow.value.data
                if (data != null && data.status == SDTaskStatus.PROCESSING) {
                    flow.emit(
                        Resource.loading(
                            SDTaskRecord(
                                taskId = data.taskId,
                                status = data.status,
                                pos = data.pos,
                                urls = data.urls,
                                startTimestamp = data.startTimestamp,
                                process = currentProgress
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * In this class the argument is an extension such as "png", not a file name. It is lowercased
     * before lookup, and an empty argument gives null.
     */
    private fun getMimeType(name: String): String? {
        var type: String? = null

        if (!TextUtils.isEmpty(name)) {

            type = MimeTypeMap
                .getSingleton()
                .getMimeTypeFromExtension(
                    name.lowercase(Locale.ROOT)
                )
        }
        return type
    }

    /**
     * Requests an upload slot for a .jpg, compresses the image so it fits within i by i, and
     * uploads it. The public fileUrl is returned only when the upload reports success; a false
     * report gives null, and any exception becomes a failed Result.
     */
    private suspend fun obtainUploadUrl(s: String, i: Int): Result<String?> {
        return runCatching {
            val tabulator = UploadRequest().apply {
                businessType = "sd_task"
                suffixName = ".jpg"
            }
            val uploadTabulator = uploadRepository.getUploadPhotoUrl(tabulator)
            val path = ImageCompressor.compressImageIfNeeded(s, i, i)
            val headerHeader =
                uploadRepository.uploadPhotoSuspend(uploadTabulator.uploadUrl, path)
            if (headerHeader) {
                uploadTabulator.fileUrl
            } else {
                null
            }
        }
    }

    private suspend fun getUrl(s: String, i: Int): String? {
        // A blank path returns null without touching the network; otherwise the upload runs on the
        // IO dispatcher.
        return if (s.isBlank()) {
            null
        } else {
            withContext(Dispatchers.IO) {
                obtainUploadUrl(s, i).getOrNull()
            }
        }
    }

    /**
     * Returns null when the path is blank, the upload fails or the task cannot be started.
     * Otherwise it returns the shared taskFlowState, which polling keeps updated.
     */
    suspend fun hdTask(
        path: String
    ): Flow<Resource<SDTaskRecord>>? {
        // Without a chosen size, a 600 by 600 default is used. The longer side bounds the
        // compression, so a 600 by 800 option gives 800.
        val size = sizeState.value ?: SizeOption(0, "1:1", 600, 600)
        val max = max(size.width, size.height)
        val url = getUrl(path, max) ?: return null

        val res = kotlin.runCatching {
            // The double-scale switch maps true to 2 and false to 3.
            val scale = if (doubleScaleState.value) {
                2
            } else {
                3
            }
            val style = if (realStyleState.value) "Reality" else "Anime"
            enhancerRepository.hdTask(url, scale, style).taskId
        }.getOrNull()

        if (res == null) {
            return null
        }

        // 发起任务成功
        taskFlowState.emit(
            Resource.loading(SDTaskRecord(taskId = res))
        )

        // Polls every 1500 ms until the job is cancelled. Cancellation comes from cancelHdTask or
        // from checkSDTask on a terminal status, and delay also ends the loop by throwing on
        // cancellation.
        hdTaskJob = viewModelScope.launch {
            while (true) {
                if (isActive) {
                    checkSDTask(res, SdTaskType.HD_PICTURE)
                    delay(1500)
                } else {
                    break
                }
            }
        }

        return taskFlowState
    }

    /**
     * Returns the cache copy's path, or null when the download, decoding or any write fails.
     */
    suspend fun saveImageToGallery(
        hasStoragePermission: Boolean,
        url: String,
        flag: Boolean = false
    ): String? {
        return withContext(Dispatchers.IO) {
            val file = try {
                downloadFile(url)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }

            try {
                if (file != null) {
                    val path = file.path
                    val ext = "png"
                    val outputName =
                        FileNameGenerator.buildFileName("IMAGE", ext)
                    val bitmap = BitmapFactory.decodeFile(path)
                    // A mutable ARGB_8888 copy is encoded. If decodeFile cannot decode the file,
                    // the resulting exception is caught below and null is returned.
                    val convertBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

                    val application = BaseApplication.getInstance()

                    // The gallery copy is written only with permission, while the cache copy below
                    // is written either way.
                    if (hasStoragePermission) {
                        val outputUri = createImageUri(ext, outputName)
                        application.contentResolver.openOutputStream(outputUri)!!.use { outStream ->
                            convertBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
                            outStream.flush()
                        }
                        // Asks the media scanner to index the new image.
                        application.sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                outputUri
                            )
                        )
                    }

                    // The cache copy uses the same generated name under the "enhancer" work
                    // folder, and its path is what callers share.
                    val cLocalPath = CacheDirs.dirFor("enhancer")
                    val cFile = File(cLocalPath.absolutePath, outputName)
                    if (!cFile.exists()) {
                        cFile.createNewFile()
                    }
                    FileOutputStream(cFile).use { cacheStream ->
                        convertBitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            cacheStream
                        )
                    }
                    // Recycled only after both writes, since both writes read the same bitmap.
                    convertBitmap.recycle()
                    this@EnhancerViewModel.canSave = false
                    return@withContext cFile.absolutePath
                } else {
                    return@withContext null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }
        }
    }

    suspend fun downloadFile(url: String): File? {
        // Glide fetches the URL into a file it manages. The blocking get runs on the IO
        // dispatcher, and any failure gives null.
        return withContext(Dispatchers.IO) {
            runCatching {
                GlideApp.with(BaseApplication.getInstance())
                    .asFile()
                    .load(url)
                    .submit()
                    .get() as File
            }.getOrNull()
        }
    }

    /**
     * On Android Q and later, a MediaStore row is inserted under Pictures using the display name
     * and MIME type. Earlier versions build a file Uri in the external Pictures folder with the
     * extension appended to the name. A MIME type starting with "video" switches to the video
     * collection and Movies.
     */
    private fun createImageUri(ext: String = "", uuid: String? = null): Uri {
        var collection: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val outputName = uuid ?: System.currentTimeMillis().toString()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            val contentValues = ContentValues().apply {

                put(MediaStore.Images.Media.DISPLAY_NAME, outputName)
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)

                val mimeType = getMimeType(ext)

                if (!TextUtils.isEmpty(mimeType)) {
                    put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                    if (mimeType!!.startsWith("video")) {
                        collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                    }
                }
            }
            val resolver =
                BaseApplication.getInstance().contentResolver
            val insertUri = resolver?.insert(collection, contentValues)
            // A null insert result throws here, and saveImageToGallery catches it and returns
            // null.
            return insertUri!!
        }

        var storePath =
            Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES
        val appDir = File(storePath)
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        val fileName =
            if (ext.isNotEmpty()) "$outputName.$ext" else outputName

        val file = File(appDir, fileName)
        return Uri.fromFile(file)
    }

    fun shareImage(context: Context, path: String) {
        try {
            // A path that yields no URI shares nothing, and any error while sharing is swallowed.
            val uri: Uri? = FileUriUtil.getFileUri(context, path)
            if (uri != null) {
                ShareLauncher.Builder(context)
                    .setContentType("image/*")
                    .setShareFileUri(uri)
                    .setTitle(context.getString(R.string.app_name))
                    .build()
                    .shareBySystem()
            }
        } catch (e: Throwable) {

        }
    }
}
