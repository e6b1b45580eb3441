/*
 * Returns a fresh ColorAdapter on every call instead of a cached one.
 */
package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.ui.editor.adapter.ColorAdapter

object TextColorsAdapterProvider: ()->ColorAdapter {
    override fun invoke() = ColorAdapter()
}
