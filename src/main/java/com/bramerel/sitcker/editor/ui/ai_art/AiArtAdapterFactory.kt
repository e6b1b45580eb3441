package com.bramerel.sitcker.editor.ui.ai_art

import com.bramerel.sitcker.editor.ui.editor.adapter.AiArtTemplateAdapter
import kotlin.jvm.functions.Function0

/**
 * Each call builds a new AiArtTemplateAdapter; no instance is cached.
 */
internal object AiArtAdapterFactory : Function0<AiArtTemplateAdapter> {
    override fun invoke(): AiArtTemplateAdapter {
        return AiArtTemplateAdapter()
    }
}
