/*
 * Supplies a new AdjustMenuAdapter on every call, as a no-argument function object.
 */
package com.bramerel.sitcker.editor.ui.adjust

import com.bramerel.sitcker.editor.ui.adjust.adapter.AdjustMenuAdapter

internal object AdjustMenuAdapterFactory : () -> AdjustMenuAdapter {
    override fun invoke(): AdjustMenuAdapter = AdjustMenuAdapter()
}
