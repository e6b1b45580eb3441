/*
 * Sends the activity's image file and the template's id to the task view model's aiPhoto call.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import java.io.File

suspend fun apply(activity: AiPhotoResultActivity, template: Template) {
  fcsTaskViewModelOf(activity)
    .aiPhoto(
    File(imagePathOf(activity)),
    template.templateId
  )
}
