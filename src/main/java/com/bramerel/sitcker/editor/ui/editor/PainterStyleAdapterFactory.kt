/*
 * Creates a new StyleAdapter on every call; nothing is cached between invocations.
 */
package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.ui.editor.adapter.StyleAdapter

internal object PainterStyleAdapterFactory : () -> StyleAdapter {
    override fun invoke(): StyleAdapter {
        return StyleAdapter()
    }
}
