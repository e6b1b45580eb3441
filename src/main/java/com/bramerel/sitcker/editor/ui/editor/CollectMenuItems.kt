package com.bramerel.sitcker.editor.ui.editor

/**
 * Forwards each menu item list from the view model into menuAdapter.
 */
internal suspend fun TemplateEditorActivity.collectMenuItems() {
        viewModel.menuItems().collect {
            menuAdapter.submitList(it)
        }
    }
