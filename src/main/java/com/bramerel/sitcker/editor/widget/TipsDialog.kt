package com.bramerel.sitcker.editor.widget

/** The purchase page's name for the bottom-sheet tips dialog. */
typealias TipsDialog = CommonBottomSheetDialog
