/*
 * Gson-mapped, parcelable template group read from tag_id, tag_name, inspirations and
 * template_type; every field defaults to empty, and templates exposes the same inspirations list.
 */
package com.bramerel.sitcker.editor.ui.ai_photo.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiTemplateResponse(
    @SerializedName("tag_id")
    val tagId: String = String(),
    @SerializedName("tag_name")
    val tagName: String = String(),
    @SerializedName("inspirations")
    val inspirations: List<Template> = listOf(),
    @SerializedName("template_type")
    val templateType: String = String(),
) : Parcelable {
    /** The inspirations under the name the screens read. */
    val templates: List<Template> get() = inspirations
}
