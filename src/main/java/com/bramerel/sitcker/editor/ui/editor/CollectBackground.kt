/*
 * Collects backgroundFlow and shows each emitted bitmap as a background: on puzzleView in puzzle
 * mode, otherwise on canvasBackground; null clears it.
 */
package com.bramerel.sitcker.editor.ui.editor

internal suspend fun TemplateEditorActivity.collectBackground() {
        viewModel.backgroundFlow.collect {
            if (source == Source.PUZZLE) {
                binding.puzzleView.background = it?.second?.let { b -> android.graphics.drawable.BitmapDrawable(resources, b) }
                // Leaves so the canvas background stays untouched in puzzle mode.
                return@collect
            }
            binding.canvasBackground.background = it?.second?.let { b -> android.graphics.drawable.BitmapDrawable(resources, b) }
        }
    }
