/*
 * Replaces every item decoration on a RecyclerView with one spacing decoration, chosen by the type
 * of its layout manager: grid, vertical list, horizontal list or staggered grid. One overload uses
 * the same spacing on both axes; the other takes the two axes separately.
 */
package com.bramerel.sitcker.editor.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import decoration.GridSpacingItemDecoration
import decoration.SpacingItemDecoration
import decoration.StaggeredGridSpacingItemDecoration

/**
 * 扩展函数：自动计算并应用间距
 */
fun RecyclerView.applySpacing(spacing: Int) {
    // 清除已有装饰
    for (i in itemDecorationCount - 1 downTo 0) {
        // Removing from the last index down keeps the remaining indices valid. Decorations added
        // elsewhere are dropped as well.
        removeItemDecorationAt(i)
    }

    // GridLayoutManager must be tested before LinearLayoutManager because it is a subclass and
    // would otherwise take the list branch. A null or other layout manager gets no decoration
    // after the clear.
    when (layoutManager) {
        is GridLayoutManager -> {
            // The span count is read once here, so a later span change needs another call.
            val spanCount = (layoutManager as GridLayoutManager).spanCount
            addItemDecoration(
                GridSpacingItemDecoration(spanCount, spacing,spacing)
            )
        }
        is LinearLayoutManager -> {
            val isVertical = (layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.VERTICAL
            if (isVertical){
                addItemDecoration(
                    SpacingItemDecoration(0,spacing)
                )
            }else{
                addItemDecoration(
                    SpacingItemDecoration(spacing,0)
                )
            }
        }
        is StaggeredGridLayoutManager -> {
            addItemDecoration(
                StaggeredGridSpacingItemDecoration(spacing,spacing)
            )
        }
    }
}

/**
 * 扩展函数：自动计算并应用间距
 */
fun RecyclerView.applySpacing(spacingX: Int,spacingY: Int) {
    // 清除已有装饰
    for (i in itemDecorationCount - 1 downTo 0) {
        removeItemDecorationAt(i)
    }

    when (layoutManager) {
        is GridLayoutManager -> {
            // Unlike the one-value overload, spacingY goes before spacingX here and in the
            // staggered case.
            val spanCount = (layoutManager as GridLayoutManager).spanCount
            addItemDecoration(
                GridSpacingItemDecoration(spanCount, spacingY,spacingX)
            )
        }
        is LinearLayoutManager -> {
            val isVertical = (layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.VERTICAL
            // A list uses one axis only: applySpacing(8, 16) on a vertical list adds
            // SpacingItemDecoration(0, 16) and ignores the 8.
            if (isVertical){
                addItemDecoration(
                    SpacingItemDecoration(0,spacingY)
                )
            }else{
                addItemDecoration(
                    SpacingItemDecoration(spacingX,0)
                )
            }
        }
        is StaggeredGridLayoutManager -> {
            addItemDecoration(
                StaggeredGridSpacingItemDecoration(spacingY,spacingX)
            )
        }
    }
}
