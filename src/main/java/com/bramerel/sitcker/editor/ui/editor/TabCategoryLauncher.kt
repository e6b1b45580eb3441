/*
 * Feeds each apparel category emission to a TabCategoryCollector built with this activity and
 * scope.
 */
package com.bramerel.sitcker.editor.ui.editor

import kotlinx.coroutines.CoroutineScope

internal suspend fun TemplateEditorActivity.launchTabCategories(
    scope: CoroutineScope
) {
    viewModel.apparelCategory.collect(
        TabCategoryCollector(
            this@launchTabCategories,
            scope
        )
    )
}
