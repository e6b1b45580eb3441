/*
 * Pipes hair style category states into one HairStyleCategoryCollector, returning Nothing because
 * it suspends collecting until the coroutine is cancelled.
 */
package com.bramerel.sitcker.editor.ui.editor

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectHairStyleCategories(activity: TemplateEditorActivity): Nothing =
    activity.templateViewModelOf.hairStyleCategory.collect(
        HairStyleCategoryCollector(
            activity,
            this
        )
    )
