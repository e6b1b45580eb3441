/*
 * Stateless singleton function that constructs a new AiArtResultAdapter on every invocation.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import com.bramerel.sitcker.editor.ui.ai_art.adapter.AiArtResultAdapter

internal object ResultAdapterFactory : () -> AiArtResultAdapter {

    override fun invoke(): AiArtResultAdapter {
        return AiArtResultAdapter()
    }
}
