/*
 * Supplies a new TemplateAdapter, built with true, each time it is invoked.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

import com.bramerel.sitcker.editor.ui.ai_baby.adapter.TemplateAdapter as BabyStyleAdapter

object BabyStyleAdapterFactory : () -> BabyStyleAdapter {
    override fun invoke(): BabyStyleAdapter = BabyStyleAdapter(true)
}
