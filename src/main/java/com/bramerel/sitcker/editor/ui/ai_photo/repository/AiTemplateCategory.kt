/*
 * Each AI template kind carries the category string that identifies it.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.repository

enum class AiTemplateCategory(val category: String) {
    AiPhoto(category = "tpl_digital_twin"),
    AiHair(category = "tpl_hair_salon"),
    AiBaby(category = "tpl_future_baby"),
    AiAge(category = "tpl_change_age"),
}
