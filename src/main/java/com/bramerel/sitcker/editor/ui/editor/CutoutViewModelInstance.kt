package com.bramerel.sitcker.editor.ui.editor

import com.bramerel.sitcker.editor.ui.editor.viewmodel.CutoutViewModel

/**
 * 获取CutoutViewModel实例
 */
val cutoutViewModel: CutoutViewModel by lazy { CutoutViewModel.getInstance() }
