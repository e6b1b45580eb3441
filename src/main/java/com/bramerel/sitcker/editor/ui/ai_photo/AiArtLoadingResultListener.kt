/*
 * Reacts to the result bundle of the AI art loading dialog. Only a result marked done refreshes
 * the task view model's result; any other result does nothing.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import android.os.Bundle
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog

class AiArtLoadingResultListener(
  private val activity: AiPhotoResultActivity,
) : (String, Bundle) -> Unit {

  override fun invoke(requestKey: String, data: Bundle) {
    val result = AiArtLoadingDialog.Result.fromBundle(data)
    if (result.isDone) {
      fcsTaskViewModelOf(activity).refreshResult()
    }
  }
}
