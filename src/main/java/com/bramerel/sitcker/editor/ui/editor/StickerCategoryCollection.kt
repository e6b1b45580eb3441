/*
 * Pipes sticker category states into one StickerCategoryCollector, suspending until the coroutine
 * is cancelled.
 */
package com.bramerel.sitcker.editor.ui.editor

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectStickerCategories(activity: TemplateEditorActivity): Nothing =
    activity.templateViewModelOf.stickerCategory.collect(StickerCategoryCollector(activity, this))
