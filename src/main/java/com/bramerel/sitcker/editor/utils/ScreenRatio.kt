package com.bramerel.sitcker.editor.utils

import com.blankj.utilcode.util.ScreenUtils

object ScreenRatio {
    // 屏幕两边之比的阈值
    private const val RATIO_LIMIT = 1.2f
    /**
     * True when the screen height divided by its width is at most 1.2.
     */
    fun isNarrowScreen() = ScreenUtils.getScreenHeight().toFloat()/ScreenUtils.getScreenWidth() <= RATIO_LIMIT

    fun ratio() = ScreenUtils.getScreenWidth().toFloat()/ScreenUtils.getScreenHeight()
}
