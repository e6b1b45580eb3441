/*
 * Sends AI image task requests to a remote service: creating tasks, checking, reporting or
 * cancelling them by task id, and requesting an upscaled image. The class holds no state, so each
 * suspend function builds one request and makes one service call, independent of the others.
 */
package com.bramerel.sitcker.editor.ui.ai_art.repository

import com.bramerel.sitcker.editor.http.RequestContent
import com.bramerel.sitcker.editor.http.ApiClient
import com.bramerel.sitcker.editor.http.unwrap
import com.bramerel.sitcker.editor.ui.ai_art.model.NewSDTaskResult
import com.bramerel.sitcker.editor.ui.ai_art.model.SDTaskResult
import com.bramerel.sitcker.editor.ui.ai_art.model.param.CheckSdTaskParams
import com.bramerel.sitcker.editor.ui.ai_art.model.param.ReportSdTaskParams
import com.bramerel.sitcker.editor.ui.ai_art.model.param.SDTaskMultiParams
import com.bramerel.sitcker.editor.ui.ai_art.model.param.SDTaskParams

/**
 * Every call wraps its params with RequestContent.withCommon and passes the service result
 * through unwrap(), and every result is nullable, so callers must handle null.
 */
class SDTaskRepository {

    /**
     * Both overloads post to the same sdTaskNew endpoint, and the compiler picks one by the static
     * type of params, single or multi.
     */
    suspend fun newSdTask(params: SDTaskParams): NewSDTaskResult? =
        ApiClient.service.sdTaskNew(RequestContent.withCommon(params)).unwrap()
    suspend fun newSdTask(params: SDTaskMultiParams): NewSDTaskResult? =
        ApiClient.service.sdTaskNew(RequestContent.withCommon(params)).unwrap()

    /**
     * Mirrors the pair of newSdTask overloads but targets fcsTaskNew instead.
     */
    suspend fun newFCSTask(params: SDTaskMultiParams): NewSDTaskResult? =
        ApiClient.service.fcsTaskNew(RequestContent.withCommon(params)).unwrap()
    suspend fun newFCSTask(params: SDTaskParams): NewSDTaskResult? =
        ApiClient.service.fcsTaskNew(RequestContent.withCommon(params)).unwrap()

    /**
     * Accepts only the single SDTaskParams form, which is sent to changeAge.
     */
    suspend fun newAgeTask(params: SDTaskParams): NewSDTaskResult? =
        ApiClient.service.changeAge(RequestContent.withCommon(params)).unwrap()

    suspend fun checkSdTask(taskId: String): SDTaskResult? {
        val params = RequestContent.withCommon(CheckSdTaskParams(taskId))
        return ApiClient.service.checkTask(params).unwrap()
    }

    /**
     * The token travels alongside the task id, and the response is left untyped as Any?.
     */
    suspend fun reportSdTask(taskId: String, token: String): Any? {
        val params = RequestContent.withCommon(ReportSdTaskParams(taskId, token))
        return ApiClient.service.reportKind(params).unwrap()
    }

    /**
     * Reuses CheckSdTaskParams, so a cancel carries the same payload as a status check and differs
     * only in its endpoint.
     */
    suspend fun cancelSdTask(taskId: String): Any? {
        val params = RequestContent.withCommon(CheckSdTaskParams(taskId))
        return ApiClient.service.cancelTask(params).unwrap()
    }

    /**
     * Without explicit arguments this sends scale 2 and model "Reality".
     */
    suspend fun hdTask(imageUrl: String, scale: Int = 2, model: String = "Reality"): SDTaskResult? =
        ApiClient.service.hdTask(
                RequestContent.withCommon(
                    com.bramerel.sitcker.editor.ui.enhancer.bean.request.HDPictureParams(imageUrl, scale, model)
                )
            ).unwrap()

}
