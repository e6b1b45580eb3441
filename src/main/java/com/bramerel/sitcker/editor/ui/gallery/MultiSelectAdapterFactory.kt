/*
 * Factory that builds a new MultiSelectAdapter on every call, sharing no instance.
 */
package com.bramerel.sitcker.editor.ui.gallery

import com.bramerel.sitcker.editor.ui.gallery.adapter.MultiSelectAdapter

internal object MultiSelectAdapterFactory : () -> MultiSelectAdapter {
    override fun invoke() = MultiSelectAdapter()
}
