/*
 * Starts a future-baby generation for a chosen template and shows a loading dialog that can cancel
 * it. A coroutine in the activity's lifecycle scope passes the task view model the father and
 * mother image files, the template id, gender and skin colour. The dialog's fragment result is
 * then checked for a cancel flag.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope

import com.bramerel.sitcker.editor.ui.ai_baby.dialog.CreateNewBabyResult as BabyOptions
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog

import java.io.File

import kotlinx.coroutines.launch

class AiBabyNewStyleAction(private val activity: AiBabyResultActivity, private val template: Template, private val result: BabyOptions) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            // A missing gender or skin colour is sent as an empty string.
            AiBabyResultActivity.taskViewModel(activity).futureBaby(
                File(AiBabyResultActivity.accessFather(activity)),
                File(AiBabyResultActivity.accessMother(activity)),
                template.templateId,
                result.gender.value ?: "",
                result.skinColor.value ?: ""
            )
        }
        // Launch returns at once, so the dialog opens while the request is still running.
        AiBabyResultActivity.loadingDialog(activity).apply {
            showDialog(this@AiBabyNewStyleAction.activity.supportFragmentManager,null)
            setFragmentResultListener("AiArtLoadingDialog") { _, result ->
                if (AiArtLoadingDialog.parseResult(result).cancel) {
                    AiBabyResultActivity.taskViewModel(this@AiBabyNewStyleAction.activity).cancel()
                }
            }
        }
    }
}
