/*
 * Feeds every menu type emission to a MenuTypeCollector, suspending while collecting.
 */
package com.bramerel.sitcker.editor.ui.editor

internal suspend fun TemplateEditorActivity.launchMenuTypes() {
    viewModel.menuTypeItems.collect(
        MenuTypeCollector(this@launchMenuTypes)
    )
}
