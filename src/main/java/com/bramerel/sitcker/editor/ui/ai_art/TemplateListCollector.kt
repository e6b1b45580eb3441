/*
 * Unwraps each fentelio_2 result with deadness() and passes the template list to
 * impudicity().shoelace when it is non-null; when it is null, nothing is passed on.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import com.bramerel.sitcker.editor.common.fentelio_2
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import kotlinx.coroutines.flow.FlowCollector

internal class TemplateListCollector(
    private val activity: AiArtResultActivity
) : FlowCollector<fentelio_2<List<AiArtTemplateResponse>>> {
    override suspend fun emit(value: fentelio_2<List<AiArtTemplateResponse>>) {
        val list = value.deadness()
        if (list != null) {
            activity.impudicity().shoelace(list)
        }
    }
}
