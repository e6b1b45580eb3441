package com.bramerel.sitcker.editor.ui.editor

import android.os.Bundle
import com.xiaopo.flying.sticker.TextSticker

/**
 * Handles the result of the text dialog:
 * a text, its color and its size.
 *
 * The parameter textSticker is useful to know if
 * we are editing a text or creating one.
 */
class TextDialogResult constructor(
    private val textSticker: TextSticker?,
    private val activity: TemplateEditorActivity
) : (
    String,
    Bundle
)->Unit{
    override fun invoke(requestKey: String, data: Bundle) {
        val text = data.getString("text")
        val color = data.getInt("color")
        val textSize = data.getFloat("textSize")
        // Missing or blank text stops here, so nothing is created or edited; an absent color or
        // size reads as 0.
        if (text.isNullOrBlank()) return
        // A null textSticker means a new sticker is made; otherwise the given one is updated in
        // place.
        if (textSticker == null) {
            // With 3 stickers present the new one is named "Sticker 4".
            val i = activity.binding.stickerView.stickerCount + 1
            val sticker = TextSticker(
                activity,
                null,
                "Sticker $i",
                StickerTag.Text
            )

            sticker.setTextSize(textSize)
            sticker.setText(text)
            sticker.setTextColor(color)
            sticker.resizeText()

            activity.addSticker(sticker, true)
        } else {
            textSticker.setTextSize(textSize)
            textSticker.setText(text)
            textSticker.setTextColor(color)
            textSticker.resizeText()
        }
    }
}
