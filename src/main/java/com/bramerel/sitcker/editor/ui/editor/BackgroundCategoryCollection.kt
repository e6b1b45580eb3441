/*
 * Pipes background category states into one BackgroundCategoryCollector, returning Nothing because
 * it suspends collecting until the coroutine is cancelled.
 */
package com.bramerel.sitcker.editor.ui.editor

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.collectBackgroundCategories(activity: TemplateEditorActivity): Nothing =
    activity.templateViewModelOf.backgroundCategory.collect(
        BackgroundCategoryCollector(
            activity,
            this
        )
    )
