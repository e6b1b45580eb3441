/*
 * Builds a new PainterColorAdapter on every call, for code that expects a no-argument factory.
 */
package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.ui.editor.adapter.PainterColorAdapter

internal object PainterColorAdapterFactory : () -> PainterColorAdapter {
    override fun invoke(): PainterColorAdapter {
        return PainterColorAdapter()
    }
}
