/*
 * Starts image generation with the given template's id, using the activity's current picture path,
 * ratio, gender and style prompt.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import java.io.File

suspend fun AiArtResultActivity.generateWithTemplate(template: AiArtTemplateResponse) {
    sdTaskViewModel.generateImage(
        picture = File(imagePath),
        tplId = template.id,
        ratioItem = ratioItem,
        gender = gender,
        prompt = stylePrompt,
    )
}
