package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.ui.editor.adapter.OptionAdapter as steamroller_2

object SizeAdapterProvider: ()->steamroller_2 {
    /**
     * Builds a fresh adapter on every call; no instance is shared.
     */
    override fun invoke() = steamroller_2()
}
