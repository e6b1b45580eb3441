/*
 * Returns a fresh OptionAdapter on every call instead of a cached one.
 */
package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.ui.editor.adapter.OptionAdapter

object SizeAdapterProvider: ()->OptionAdapter {
    override fun invoke() = OptionAdapter()
}
