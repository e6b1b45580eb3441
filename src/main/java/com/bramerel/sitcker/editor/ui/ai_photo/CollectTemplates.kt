/*
 * Feeds each emission of the template view model's observePhotos flow into a new
 * TemplateTabsCollector.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import kotlinx.coroutines.CoroutineScope

suspend fun collectTemplates(activity: AiPhotoResultActivity, scope: CoroutineScope) {
  templateViewModelOf(activity)
    .observePhotos()
    .collect(TemplateTabsCollector(activity, scope))
}
