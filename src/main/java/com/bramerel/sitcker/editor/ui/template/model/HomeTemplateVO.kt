/*
 * Bundles four AI template responses, one picture category and one AI style response into one
 * value. Each field defaults to a new no-argument instance, so any subset can be passed when
 * building it.
 */
package com.bramerel.sitcker.editor.ui.template.model

import com.bramerel.sitcker.editor.ui.ai_photo.model.AiStyleResponse
import com.bramerel.sitcker.editor.ui.ai_photo.model.AiTemplateResponse

data class HomeTemplateVO(
    val aiBaby: AiTemplateResponse = AiTemplateResponse(),
    val aiHair: AiTemplateResponse = AiTemplateResponse(),
    val aiPhoto: AiTemplateResponse = AiTemplateResponse(),
    val aiAge: AiTemplateResponse = AiTemplateResponse(),
    val picture: TemplateCategoryVO = TemplateCategoryVO(),
    val aiArtTemplate: AiStyleResponse = AiStyleResponse()
)
