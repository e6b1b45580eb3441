/*
 * Supplies a no-argument factory that builds a TemplateAdapter with showAll set to true.
 */
package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.ui.template.adapter.TemplateAdapter

internal object AllToolsAdapterFactory : () -> TemplateAdapter {

    override operator fun invoke(): TemplateAdapter {
        return TemplateAdapter(showAll = true)
    }
}
