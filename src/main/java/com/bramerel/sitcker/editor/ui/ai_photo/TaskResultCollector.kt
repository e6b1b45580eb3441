/*
 * Handles task result resources. An error closes the loading dialog. A finished success with at
 * least one URL sets its first URL as the HD picture for its template, then closes the dialog.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.mode.SDTaskStatus
import com.bramerel.sitcker.editor.ui.ai_art.model.SDTaskResult
import kotlinx.coroutines.flow.FlowCollector

class TaskResultCollector(private val activity: AiPhotoResultActivity) :
  FlowCollector<Resource<SDTaskResult>> {

  override suspend fun emit(resource: Resource<SDTaskResult>) {
    when (resource.status) {
      Status.ERROR -> loadingDialogOf(activity).dismissAllowingStateLoss()
      Status.SUCCESS -> {
        val result = resource.data ?: return
        // Unfinished successes and other statuses leave the loading dialog open.
        if (result.status != SDTaskStatus.FINISH.code) return
        // Only a finished task with at least one image replaces the picture.
        val image = result.urls?.firstOrNull() ?: return
        artViewModelOf(activity).replaceHdPicture(result.tplId, image)
        loadingDialogOf(activity).dismissAllowingStateLoss()
      }

      else -> Unit
    }
  }
}
