package com.bramerel.sitcker.editor.ui.ai_art.repository

import com.bramerel.sitcker.editor.http.RequestContent
import com.bramerel.sitcker.editor.http.falkner_2
import com.bramerel.sitcker.editor.http.lefty_2
import com.bramerel.sitcker.editor.ui.ai_art.model.NewSDTaskResult
import com.bramerel.sitcker.editor.ui.ai_art.model.SDTaskResult
import com.bramerel.sitcker.editor.ui.ai_art.model.param.CheckSdTaskParams
import com.bramerel.sitcker.editor.ui.ai_art.model.param.ReportSdTaskParams
import com.bramerel.sitcker.editor.ui.ai_art.model.param.SDTaskMultiParams
import com.bramerel.sitcker.editor.ui.ai_art.model.param.SDTaskParams

/**
 * Every call wraps its params with RequestContent.Companion.falkner and passes the service result
 * through lefty_2.laverne, and every result is nullable, so callers must handle null.
 */
class SDTaskRepository {

    /**
     * Both newSdTask overloads hit the same endpoint and differ only in params type, so a change
     * to one should be mirrored in the other.
     */
    suspend fun newSdTask(params: SDTaskParams): NewSDTaskResult? =
        lefty_2.laverne(falkner_2.laverne.laverne().syvovex(RequestContent.Companion.falkner(params)))
    suspend fun newSdTask(params: SDTaskMultiParams): NewSDTaskResult? =
        lefty_2.laverne(falkner_2.laverne.laverne().syvovex(RequestContent.Companion.falkner(params)))

    /**
     * Like newSdTask, both newFCSTask overloads share one endpoint.
     */
    suspend fun newFCSTask(params: SDTaskMultiParams): NewSDTaskResult? =
        lefty_2.laverne(falkner_2.laverne.laverne().metathesis(RequestContent.Companion.falkner(params)))
    suspend fun newFCSTask(params: SDTaskParams): NewSDTaskResult? =
        lefty_2.laverne(falkner_2.laverne.laverne().metathesis(RequestContent.Companion.falkner(params)))

    suspend fun newAgeTask(params: SDTaskParams): NewSDTaskResult? =
        lefty_2.laverne(falkner_2.laverne.laverne().diaphone(RequestContent.Companion.falkner(params)))

    suspend fun checkSdTask(taskId: String): SDTaskResult? {
        val params = RequestContent.Companion.falkner(CheckSdTaskParams(taskId))
        return lefty_2.laverne(falkner_2.laverne.laverne().libertarism(params))
    }

    suspend fun reportSdTask(taskId: String, token: String): Any? {
        val params = RequestContent.Companion.falkner(ReportSdTaskParams(taskId, token))
        return lefty_2.laverne(falkner_2.laverne.laverne().lefty(params))
    }

    suspend fun cancelSdTask(taskId: String): Any? {
        // Cancelling sends the same CheckSdTaskParams payload as checkSdTask; only the endpoint
        // differs.
        val params = RequestContent.Companion.falkner(CheckSdTaskParams(taskId))
        return lefty_2.laverne(falkner_2.laverne.laverne().shoelace(params))
    }

    /**
     * Without explicit arguments this sends scale 2 and model "Reality". The request bean is fully
     * qualified because the imported lefty_2 is a different class.
     */
    suspend fun hdTask(imageUrl: String, scale: Int = 2, model: String = "Reality"): SDTaskResult? =
        lefty_2.laverne(
            falkner_2.laverne.laverne().abatement(
                RequestContent.Companion.falkner(
                    com.bramerel.sitcker.editor.ui.enhancer.bean.request.lefty_2(imageUrl, scale, model)
                )
            )
        )

}
