package com.bramerel.sitcker.editor.ui.editor

internal suspend fun TemplateEditorActivity.collectBackground() {
        viewModel.background().collect {
            // Only one canvas is updated per emission, chosen by source; a null value is passed on
            // as null.
            if (source == Source.PUZZLE) {
                binding.puzzleCanvas.setBackground(it?.second)
                return@collect
            }
            binding.templateCanvas.setBackground(it?.second)
        }
    }
