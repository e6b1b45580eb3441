/*
 * Uploads one or two photos, creates a remote image-generation task from them, then polls the
 * task's status every three seconds and publishes each state as a Resource to observers. Both
 * aiPhoto and futureBaby follow the same order: upload, create the task, emit a loading state with
 * the task id, then call checkSDTask in a loop until a terminal status or cancellation. taskState
 * and lastTimeMillis each keep only their latest value, which checkSDTask and cancel read back
 * through replayCache. A failing step ends in an error Resource rather than a thrown exception,
 * except coroutine cancellation, which is rethrown.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.viewmodel

import androidx.lifecycle.ViewModel
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.mode.SDTaskStatus
import com.bramerel.sitcker.editor.ui.ai_art.model.SDTaskResult
import com.bramerel.sitcker.editor.ui.ai_art.model.param.SDTaskMultiParams
import com.bramerel.sitcker.editor.ui.ai_art.repository.SDTaskRepository
import com.bramerel.sitcker.editor.ui.contact.repository.UploadPhotoRepository
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profitable.UploadPhotoParams as UploadParams

class FCSTaskViewModel : ViewModel() {

    private val sdTaskRepository = SDTaskRepository()
    private val uploadPhotoRepository = UploadPhotoRepository()

    /**
     * Replay 1 with DROP_OLDEST means emit never suspends and replayCache holds at most the newest
     * state, which checkSDTask and cancel depend on.
     */
    private val taskState = MutableSharedFlow<Resource<SDTaskResult>>(1, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Holds the time a task was first seen entering PROCESSING, exposed through observeLastTime.
     */
    private val lastTimeMillis = MutableSharedFlow<Long>(1, 1, BufferOverflow.DROP_OLDEST)

    private suspend fun checkSDTask(
        taskResultId: String,
        templateId: String,
        taskState: MutableSharedFlow<Resource<SDTaskResult>>
    ): Boolean {
        // A null result throws here; the catch in aiPhoto or futureBaby turns that into an error
        // state.
        val reLeftyTask = sdTaskRepository.checkSdTask(taskResultId)!!
        // The polled result is stamped with the template id so every emitted state carries it.
        val reNewLeftyTask = reLeftyTask.copy(tplId = templateId)
        // first() throws on an empty cache; both callers emit a loading state before polling, so
        // the cache is filled by then.
        val value = taskState.replayCache.first().data?.status
        // Records the time only on the transition into PROCESSING. For example, if the cached
        // status is not PROCESSING and the poll returns PROCESSING, the time is emitted; later
        // polls see PROCESSING cached and skip this.
        if (value == null || value != SDTaskStatus.PROCESSING.code) {
            if (reNewLeftyTask.status == SDTaskStatus.PROCESSING.code) {
                // 开始时间
                this.lastTimeMillis.emit(System.currentTimeMillis())
            }
        }
        // Any of these four codes stops the polling loop.
        val isFinish = reNewLeftyTask.status in listOf(
            SDTaskStatus.FINISH.code,
            SDTaskStatus.CANCELED.code,
            SDTaskStatus.FAILURE.code,
            SDTaskStatus.FINISH_BUT_CANCEL.code
        )
        // The same set minus FINISH, so a failed or cancelled task becomes an error state.
        val isError = reNewLeftyTask.status in listOf(
            SDTaskStatus.FAILURE.code,
            SDTaskStatus.FINISH_BUT_CANCEL.code,
            SDTaskStatus.CANCELED.code
        )
        // FINISH is tested first, so a finished task never falls through to the loading branch.
        when {
            // 任务执行完成
            reNewLeftyTask.status == SDTaskStatus.FINISH.code ->
                taskState.emit(Resource.success(reNewLeftyTask))
            // 任务执行失败
            isError -> taskState.emit(Resource.error(reNewLeftyTask.errorMsg, null))
            // 任务执行中
            else -> taskState.emit(Resource.loading(reNewLeftyTask))
        }
        return isFinish
    }

    /**
     * Runs on the IO dispatcher. Any exception becomes a failed Result, while a rejected upload
     * gives a successful null.
     */
    private suspend fun upload(path: String, fixSize: Int): Result<String?> = withContext(Dispatchers.IO) {
        runCatching {
            val uploadParams = UploadParams().apply {
                businessType = "sd_task"
                suffixName = ".png"
            }
            // Two steps: fetch a presigned upload URL, then send the file to it; fileUrl is what
            // the task later uses.
            val uploadResult = uploadPhotoRepository.getUploadPhotoUrl(uploadParams)
            val preSignUrl = uploadResult.uploadUrl
            val result = uploadPhotoRepository.uploadPhotoSuspend(preSignUrl, path)
            return@runCatching if (result) {
                uploadResult.fileUrl
            } else {
                null
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    suspend fun aiPhoto(
        picture: File,
        templateId: String
    ) {
        // A failed Result and a null URL both end up as null here.
        val picturePath = upload(picture.absolutePath, 1200).getOrNull()
        if (picturePath == null) {
            this@FCSTaskViewModel.taskState.emit(Resource.error("图片上传失败", null))
            return
        }
        val sdTaskParams = SDTaskMultiParams(
            tplId = templateId,
            kind = "txt2img",
            imageScale = "768*768",
            convertImageUrl = listOf(picturePath),
        )
        // If task creation throws, its message is emitted and no polling starts.
        val sdTask = runCatching {
            sdTaskRepository.newFCSTask(sdTaskParams)
        }.getOrElse {
            this@FCSTaskViewModel.taskState.emit(Resource.error(it.message, null))
            return
        }
        try {
            val taskResultId = sdTask?.task?.taskId
            // A missing task or a blank id is reported as an error instead of being polled.
            if (taskResultId.isNullOrBlank()) {
                this@FCSTaskViewModel.taskState.emit(Resource.error("taskId is null", null))
                return
            }
            // This emission fills replayCache before checkSDTask reads it and gives cancel a task
            // id.
            this@FCSTaskViewModel.taskState.emit(
                Resource.loading(
                    SDTaskResult(taskResultId)
                )
            )
            // 轮询任务状态，直到任务结束
            while (coroutineContext.isActive) {
                // Polls every 3000 ms; a task that ends on the fourth check waits through three
                // delays, about 9 seconds.
                val isFinish = checkSDTask(taskResultId, templateId, this@FCSTaskViewModel.taskState)
                if (isFinish) break
                delay(3 * 1000)
            }
        } catch (thr: Throwable) {
            // Cancellation is rethrown so the coroutine stops rather than reporting an error.
            if (thr is CancellationException) throw thr
            this@FCSTaskViewModel.taskState.emit(Resource.error(thr.message, null))
        }
    }

    fun observeLastTime(): SharedFlow<Long> {
        return lastTimeMillis.asSharedFlow()
    }

    fun observeTaskState(): SharedFlow<Resource<SDTaskResult>> {
        return taskState.asSharedFlow()
    }

    /**
     * Same flow as aiPhoto, but uploads two photos one after the other and adds skin and gender
     * prompts.
     */
    suspend fun futureBaby(fatherPicture: File, motherPicture: File, templateId: String, gender: String, skinColor: String) {
        val fatherPicturePath = upload(fatherPicture.absolutePath, 1200).getOrNull()
        val motherPicturePath = upload(motherPicture.absolutePath, 1200).getOrNull()
        // If either upload fails, no task is created.
        if (fatherPicturePath == null || motherPicturePath == null) {
            this@FCSTaskViewModel.taskState.emit(Resource.error("图片上传失败", null))
            return
        }
        val sdTaskParams = SDTaskMultiParams(
            tplId = templateId,
            kind = "fooocus",
            imageScale = "768*768",
            convertImageUrl = listOf(fatherPicturePath, motherPicturePath),
            skinPrompt = skinColor,
            genderPrompt = gender
        )
        val sdTask = runCatching {
            sdTaskRepository.newFCSTask(sdTaskParams)
        }.getOrElse {
            this@FCSTaskViewModel.taskState.emit(Resource.error(it.message, null))
            return
        }
        try {
            val taskResultId = sdTask?.task?.taskId
            if (taskResultId.isNullOrBlank()) {
                this@FCSTaskViewModel.taskState.emit(Resource.error("taskId is null", null))
                return
            }
            this@FCSTaskViewModel.taskState.emit(
                Resource.loading(
                    SDTaskResult(taskResultId)
                )
            )
            // 轮询任务状态，直到任务结束
            while (coroutineContext.isActive) {
                val isFinish = checkSDTask(taskResultId, templateId, this@FCSTaskViewModel.taskState)
                if (isFinish) break
                delay(3 * 1000)
            }
        } catch (thr: Throwable) {
            if (thr is CancellationException) throw thr
            this@FCSTaskViewModel.taskState.emit(Resource.error(thr.message, null))
        }
    }

    fun cancel() {
        // Runs in GlobalScope, so the request is not tied to the caller's lifetime. It cancels
        // only when the newest cached state still carries a task id, and runCatching silently
        // swallows any failure.
        GlobalScope.launch {
            kotlin.runCatching {
                taskState.replayCache.takeIf {
                    it.isNotEmpty()
                }?.first()?.data?.taskId?.let {
                    sdTaskRepository.cancelSdTask(it)
                    taskState.emit(Resource.error("cancel", null))
                }
            }
        }
    }


}
