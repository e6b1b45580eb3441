/*
 * Submits a generation task in the template's style while showing a loading dialog. It matches the
 * style-item action except that the style name comes from the template. The coroutine only
 * launches the submission, so the dialog appears without waiting for the submitted task.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import kotlinx.coroutines.launch
import java.io.File

class NewStyleFunction(
    private val activity: AiArtResultActivity,
    private val template: AiArtTemplateResponse
) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            AiArtResultActivity.sdTaskModel(activity).submitTask(
                File(AiArtResultActivity.filePath(activity)),
                template.styleName,
                AiArtResultActivity.ratioItem(activity),
                AiArtResultActivity.genderOf(activity),
                AiArtResultActivity.stylePrompt(activity)
            )
        }
        AiArtResultActivity.loadingDialog(activity).apply {
            showDialog(activity.supportFragmentManager, null)
            // The key must match the one the loading dialog reports under. Only a cancelled result
            // is acted on, by resetting the task model.
            setFragmentResultListener("AiArtLoadingDialog") { _, bundle ->
                val result = AiArtLoadingDialog.result(bundle)
                if (result.isCancelled()) {
                    AiArtResultActivity.sdTaskModel(activity).resetState()
                }
            }
        }
    }
}
