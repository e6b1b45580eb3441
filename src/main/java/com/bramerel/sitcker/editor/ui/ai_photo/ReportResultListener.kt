/*
 * Handles the report dialog's result. A non-blank kind reports the selected result's task to both
 * the report and art view models, then shows a feedback toast.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtReportDialog

class ReportResultListener(
  private val activity: AiPhotoResultActivity,
) : (String, Bundle) -> Unit {

  override fun invoke(requestKey: String, data: Bundle) {
    val args = AiArtReportDialog.fromBundle(data)
    if (args.kind.isBlank()) return
    // With no selected result, nothing is reported and no toast appears.
    val selectedResult = artViewModelOf(activity).current.value ?: return
    reportViewModelOf(activity).reportSdTask(selectedResult.taskId, args.kind)
    artViewModelOf(activity).report(selectedResult.taskId)
    ToastUtils.showShort(activity.getString(R.string.feedback_success))
  }
}
