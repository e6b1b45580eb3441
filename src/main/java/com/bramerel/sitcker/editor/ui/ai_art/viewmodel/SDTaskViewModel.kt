/*
 * Runs server-side image tasks: it uploads a local picture, starts a task through the repository,
 * then polls the task status until it ends. Each state is published as a Resource on a shared
 * flow. Template and age tasks report on sdTaskState, and upscale tasks report on hdTaskState.
 * Both use the same poll step, checkSDTask, which also stamps pollTimeState when a task starts
 * processing. Every state flow keeps only its newest value. cancel() and checkSDTask read that
 * value from replayCache, so the loading state emitted with the task id must come before any
 * polling.
 */
package com.bramerel.sitcker.editor.ui.ai_art.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.mode.SDTaskStatus
import com.bramerel.sitcker.editor.ui.ai_art.model.RatioItem
import com.bramerel.sitcker.editor.ui.ai_art.model.SDTaskResult
import com.bramerel.sitcker.editor.ui.ai_art.model.param.SDTaskParams
import com.bramerel.sitcker.editor.ui.ai_art.repository.SDTaskRepository
import com.bramerel.sitcker.editor.ui.contact.repository.UploadPhotoRepository
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import com.bramerel.sitcker.editor.common.Status
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profitable.UploadPhotoParams as UploadParams

class SDTaskViewModel : ViewModel() {

    private val repository = SDTaskRepository()
    private val uploadRepository = UploadPhotoRepository()
    /**
     * Replay 1 with DROP_OLDEST means emit never suspends and replayCache holds just the latest
     * state, which is the value cancel() and checkSDTask inspect.
     */
    private val sdTaskState = MutableSharedFlow<Resource<SDTaskResult>>(
        1,
        1,
        BufferOverflow.DROP_OLDEST
    )
    /**
     * Holds the wall-clock time at which the latest task was first seen in PROCESSING.
     */
    private val pollTimeState = MutableSharedFlow<Long>(
        1,
        1,
        BufferOverflow.DROP_OLDEST
    )
    private val hdTaskState = MutableSharedFlow<Resource<SDTaskResult>>(
        1,
        1,
        BufferOverflow.DROP_OLDEST
    )
    /**
     * Set by newSdTask at start and reset to null when it ends by finishing, failing or getting no
     * task id; a cancellation rethrow leaves it as is.
     */
    private var currentTplId: String? = null
    /**
     * Job launched by the path-based createTask; the next such call cancels and joins it before
     * starting.
     */
    private var createJob: Job? = null
    val sdTaskFlow: SharedFlow<Resource<SDTaskResult>> = sdTaskState.asSharedFlow()
    val pollTimeFlow: SharedFlow<Long> = pollTimeState.asSharedFlow()
    val hdTaskFlow: SharedFlow<Resource<SDTaskResult>> = hdTaskState.asSharedFlow()

    /**
     * Moves the upload to the IO dispatcher and prints any failure's stack trace. The failure is
     * still returned, and callers turn it into null with getOrNull.
     */
    private suspend fun upload(path: String, size: Int): Result<String?> {
        return withContext(Dispatchers.IO) {
            val result = obtainUploadUrl(path, size)
            result.exceptionOrNull()?.printStackTrace()
            result
        }
    }

    /**
     * 获取图片上传的地址
     */
    private suspend fun obtainUploadUrl(filePath: String, size: Int): Result<String?> {
        // Two steps: ask the server for an upload slot for a ".png" of business type "sd_task",
        // then send the file to its uploadUrl. A rejected send yields success(null) and an
        // exception yields failure, so in callers both become a null url.
        return try {
            val uploadParams = UploadParams()
            uploadParams.let {
                it.businessType = "sd_task"
                it.suffixName = ".png"
            }
            val uploadResultEntity =
                uploadRepository.getUploadPhotoUrl(uploadParams)
            val uploadResult = uploadRepository.uploadPhotoSuspend(uploadResultEntity.uploadUrl, filePath)
            if (uploadResult) {
                Result.success(uploadResultEntity.fileUrl)
            } else {
                Result.success(null)
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Polls the task once and classifies its status. FINISH counts as ended and successful.
     * CANCELED, FAILURE and FINISH_BUT_CANCEL count as ended and failed. Every other status is
     * emitted as loading. Returns true for the four ending statuses so the caller's loop stops.
     */
    private suspend fun checkSDTask(
        id: String,
        tplId: String,
        flow: MutableSharedFlow<Resource<SDTaskResult>>
    ): Boolean {
        // A null reply throws here; the caller's Throwable handler catches it and emits an error
        // state.
        val result = repository.checkSdTask(id)!!.copy(tplId = tplId)
        val isFinish = result.status in listOf(
            SDTaskStatus.FINISH.code,
            SDTaskStatus.CANCELED.code,
            SDTaskStatus.FAILURE.code,
            SDTaskStatus.FINISH_BUT_CANCEL.code,
        )
        val isFailure = result.status in listOf(
            SDTaskStatus.FAILURE.code,
            SDTaskStatus.FINISH_BUT_CANCEL.code,
            SDTaskStatus.CANCELED.code,
        )
        val isSuccess = result.status == SDTaskStatus.FINISH.code
        // Compares with the state still in the replay cache. The timestamp is emitted only on the
        // step into PROCESSING, so repeated PROCESSING polls keep the first time. An empty cache
        // makes first() throw, which runCatching absorbs.
        runCatching {
            val prevStatus = flow.replayCache.first().data?.status
            if (prevStatus != SDTaskStatus.PROCESSING.code
                && result.status == SDTaskStatus.PROCESSING.code
            ) {
                pollTimeState.emit(System.currentTimeMillis())
            }
        }
        when {
            isSuccess -> flow.emit(Resource.success(result))
            // Error states carry no data, so the task id leaves the replay cache and cancel()
            // finds nothing to cancel afterwards.
            isFailure -> flow.emit(Resource.error(result.errorMsg, null))
            else -> flow.emit(Resource.loading(result))
        }
        return isFinish
    }

    suspend fun newAgeTask(
        file: File,
        tplId: String,
        item: RatioItem? = null,
        gender: String? = null
    ) {
        // Defaults to 512×512 when no ratio is given; the larger side, here 512, is passed as the
        // upload size.
        val param = item ?: RatioItem(width = 512, height = 512)
        val url = upload(
            file.absolutePath,
            max(param.width, param.height)
        ).getOrNull()
        // A null or blank url covers upload exceptions and rejected sends alike; no task is
        // started.
        if (url.isNullOrBlank()) {
            sdTaskState.emit(Resource.error("图片上传失败", null))
            return
        }
        try {
            // Age task: kind "fooocus", with no skin or free prompt, only the optional gender
            // prompt.
            val res = repository.newAgeTask(
                params = SDTaskParams(
                    tplId = tplId,
                    kind = "fooocus",
                    imageScale = "${param.width}*${param.height}",
                    convertImageUrl = url,
                    skinPrompt = null,
                    genderPrompt = gender,
                    prompt = null,
                )
            )?.task
            val id = res?.taskId
            if(id.isNullOrBlank()){
                currentTplId = null
                sdTaskState.emit(Resource.error("taskId is null", null))
                return
            }
            // Emitting loading with the new id before the first poll lets cancel() find this task
            // in the replay cache at once.
            sdTaskState.emit(
                Resource.loading(
                    SDTaskResult(
                        taskId = id,
                        tplId = tplId
                    )
                )
            )
            // Polls every 3 s until an ending status or coroutine cancellation; a cancelled delay
            // throws and exits through the catch.
            while (coroutineContext.isActive) {
                val isFinish = checkSDTask(id!!, tplId, sdTaskState)
                if(isFinish) {
                    currentTplId = null
                    return
                }
                delay(3000)
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so it keeps propagating instead of being shown as an error
            // state.
            if (e is CancellationException) throw e
            currentTplId = null
            sdTaskState.emit(Resource.error(e.message, null))
        }
    }

    suspend fun newSdTask(
        file: File,
        tplId: String,
        item: RatioItem,
        gender: String? = null,
        skinColor: String? = null
    ) {
        // Marked before the upload so the template is recorded for the whole upload and poll.
        currentTplId = tplId
        val url = upload(file.absolutePath, max(item.width, item.height)).getOrNull()
        if (url.isNullOrBlank()) {
            currentTplId = null
            sdTaskState.emit(Resource.error("图片上传失败", null))
            return
        }
        try {
            // Template task: kind "tpl_img2img", with the chosen ratio as "width*height", for
            // example "768*1024", plus the skin and gender prompts.
            val res = repository.newSdTask(
                SDTaskParams(
                    tplId = tplId,
                    kind = "tpl_img2img",
                    imageScale = "${item.width}*${item.height}",
                    convertImageUrl = url,
                    skinPrompt = skinColor,
                    genderPrompt = gender,
                )
            )?.task
            val id = res?.taskId
            if(id.isNullOrBlank()){
                currentTplId = null
                sdTaskState.emit(Resource.error("taskId is null", null))
                return
            }
            sdTaskState.emit(
                Resource.loading(
                    SDTaskResult(
                        taskId = id,
                        tplId = tplId
                    )
                )
            )
            while (coroutineContext.isActive) {
                val isFinish = checkSDTask(id!!, tplId, sdTaskState)
                if(isFinish) {
                    currentTplId = null
                    return
                }
                delay(3000)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            currentTplId = null
            sdTaskState.emit(Resource.error(e.message, null))
        }
    }

    /**
     * Upscales an image by hdMultiple and reports on hdTaskState.
     */
    suspend fun hdTask(
        imageUrl: String,
        hdMultiple: Int = 2,
        kind: String = "Reality"
    ) {
        // Values starting with "http" are used as is; anything else is treated as a local path and
        // uploaded with size 1200.
        val url =
            if (imageUrl.startsWith("http")) imageUrl else upload(imageUrl, 1200).getOrNull()
        if (url.isNullOrBlank()) {
            hdTaskState.emit(Resource.error("图片上传失败", null))
            return
        }
        try {
            val res = repository.hdTask(
                imageUrl = url,
                scale = hdMultiple,
                kind
            )
            val id = res?.taskId
            if(id.isNullOrBlank()){
                hdTaskState.emit(Resource.error("taskId is null", null))
                return
            }
            hdTaskState.emit(
                Resource.loading(
                    SDTaskResult(
                        taskId = id
                    )
                )
            )
            while (coroutineContext.isActive) {
                // Passes an empty tplId, since upscale results belong to no template; polls twice
                // as often as the other task kinds.
                val isFinish = checkSDTask(id!!, "", hdTaskState)
                if(isFinish) return
                delay(1500)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            hdTaskState.emit(Resource.error(e.message, null))
        }
    }

    /**
     * Sends the report in viewModelScope and ignores its outcome.
     */
    fun reportSdTask(taskId: String, reportKind: String) {
        viewModelScope.launch {
            repository.reportSdTask(taskId, reportKind)
        }
    }

    // The names the screens call.
    fun resultFlow(): SharedFlow<Resource<SDTaskResult>> = sdTaskFlow
    /**
     * Alias for pollTimeFlow.
     */
    fun tickFlow(): SharedFlow<Long> = pollTimeFlow
    /**
     * Alias for cancel().
     */
    fun cancelTask() = cancel()
    /**
     * Runs in the caller's coroutine and is not tracked in createJob, so the path-based overload
     * does not cancel it.
     */
    suspend fun createTask(image: File, styleId: String, ratioItem: RatioItem, gender: String?, skin: String?) =
        newSdTask(image, styleId, ratioItem, gender, skin)
    /** A new task for another style or a recreate, run in the view model's scope. */
    fun createTask(path: String, skin: String?, gender: String?, ratioItem: RatioItem, tplId: String) {
        // The old job is captured before createJob is replaced. The new coroutine cancels and
        // joins it first, so tasks started through this method never poll side by side.
        val previous = createJob
        createJob = viewModelScope.launch {
            previous?.cancelAndJoin()
            newSdTask(File(path), tplId, ratioItem, gender, skin)
        }
    }
    /** True while a task is uploading, queued or running. */
    val loading = sdTaskFlow.map { it.status == Status.LOADING }.distinctUntilChanged()
    /** Each finished task with at least one picture. */
    val result = sdTaskFlow.filter { it.status == Status.SUCCESS && !it.data?.urls.isNullOrEmpty() }.mapNotNull { it.data }

    /**
     * Launched in GlobalScope, so it outlives viewModelScope. A task id is found only when the
     * cached state is LOADING. For such a task it asks the server to cancel, then emits a "cancel"
     * error. The sd flow is handled before the hd flow.
     */
    fun cancel() {
        GlobalScope.launch {
            kotlin.runCatching {
                // After a SUCCESS or error state the cache holds no loading id, so no request is
                // sent.
                val id = sdTaskState.replayCache.firstOrNull()?.takeIf { it.status == Status.LOADING }?.data?.taskId
                if(id != null){
                    repository.cancelSdTask(id)
                    sdTaskState.emit(Resource.error("cancel", null))
                }
                // If the sd cancel request throws, runCatching ends the block and this upscale
                // check is skipped.
                val id2 = hdTaskState.replayCache.firstOrNull()?.takeIf { it.status == Status.LOADING }?.data?.taskId
                if(id2 != null){
                    repository.cancelSdTask(id2)
                    hdTaskState.emit(Resource.error("cancel", null))
                }
            }
        }
    }

}
