package com.bramerel.sitcker.editor.ui.ai_photo

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtReportDialog

class ReportResultListener(
  private val activity: AiPhotoResultActivity,
) : (String, Bundle) -> Unit {

  override fun invoke(requestKey: String, data: Bundle) {
    val args = AiArtReportDialog.Args.fromBundle(data)
    // A blank reason submits nothing and shows no toast.
    if (args.reason.isBlank()) return
    val selectedResult = artViewModelOf(activity).selectedResult.value ?: return
    reportViewModelOf(activity).submitReport(selectedResult.resultId, args.reason)
    // The result is marked as reported as soon as submitReport returns.
    artViewModelOf(activity).markReported(selectedResult.resultId)
    ToastUtils.spending(activity.getString(R.string.feedback_success))
  }
}
