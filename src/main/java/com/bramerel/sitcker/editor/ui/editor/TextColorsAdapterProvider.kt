package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.ui.editor.adapter.ColorAdapter as bucovina_2

object TextColorsAdapterProvider: ()->bucovina_2 {
    /**
     * Builds a fresh adapter on every call; no instance is shared.
     */
    override fun invoke() = bucovina_2()
}
