/*
 * Handles the report dialog's result: non-empty content reports the selected item's task, removes
 * that item from resultViewModel and passes a success string to ToastUtils.spending.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtReportDialog

internal class ReportResultCallback(
    private val activity: AiArtResultActivity
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, data: Bundle) {
        val res = AiArtReportDialog.parseResult(data)
        if (!res.content.isNullOrEmpty()) {
            // With no selected item, nothing is reported or removed, and no toast appears.
            val curr = activity.resultViewModel.selectedItem.value ?: return
            activity.model.reportTask(curr.id, res.content)
            activity.resultViewModel.removeItem(curr.id)
            ToastUtils.spending(activity.getString(R.string.feedback_success))
        }
    }
}
