/*
 * Submits a generation task for the chosen style and shows a loading dialog meanwhile. The task is
 * launched in the activity's lifecycle coroutine scope, using the source file, ratio, gender and
 * prompt read from the activity together with this item's style name. The dialog is shown in the
 * same call, without waiting for the submission to finish. If the dialog reports a cancelled
 * result, the task model's state is reset.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog
import com.bramerel.sitcker.editor.ui.ai_art.model.StyleItem
import kotlinx.coroutines.launch
import java.io.File

class NewStyleAction(
    private val activity: AiArtResultActivity,
    private val curr: StyleItem
) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            AiArtResultActivity.sdTaskModel(activity).submitTask(
                File(AiArtResultActivity.filePath(activity)),
                curr.styleName,
                AiArtResultActivity.ratioItem(activity),
                AiArtResultActivity.genderOf(activity),
                AiArtResultActivity.stylePrompt(activity)
            )
        }
        AiArtResultActivity.loadingDialog(activity).apply {
            showDialog(activity.supportFragmentManager, null)
            setFragmentResultListener("AiArtLoadingDialog") { _, bundle ->
                val result = AiArtLoadingDialog.result(bundle)
                if (result.isCancelled()) {
                    AiArtResultActivity.sdTaskModel(activity).resetState()
                }
            }
        }
    }
}
