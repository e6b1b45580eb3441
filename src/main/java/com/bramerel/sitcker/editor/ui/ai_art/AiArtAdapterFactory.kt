package com.bramerel.sitcker.editor.ui.ai_art

import com.bramerel.sitcker.editor.ui.editor.adapter.AiArtTemplateAdapter as lefty_2
import kotlin.jvm.functions.Function0

/**
 * Each call builds a new lefty_2; no instance is cached.
 */
internal object AiArtAdapterFactory : Function0<lefty_2> {
    override fun invoke(): lefty_2 {
        return lefty_2()
    }
}
