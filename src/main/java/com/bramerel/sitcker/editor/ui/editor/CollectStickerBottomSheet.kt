/*
 * Reacts to sticker bottom sheet data. Null only calls collectSticker. Other data is applied
 * through useStickerBottomSheet, sometimes after a dialog.
 */
package com.bramerel.sitcker.editor.ui.editor

internal suspend fun TemplateEditorActivity.collectStickerBottomSheet() {
        viewModel.stickerBottomSheet().collect { data ->
            if (data == null) {
                collectSticker()
                return@collect
            }
            // In this case nothing is applied until the subNowAds callback runs. The sticker is
            // then wrapped in BpusSimple.
            if (!isUseSimple && !data.getBpuBpng()) {
                Dialogs.subDialog(this).subNowAds {
                    val sticker = data.getBpus()
                    collectSticker()
                    viewModel.useStickerBottomSheet(AdsManager.BpusSimple(sticker))
                }
            } else {
                collectSticker()
                viewModel.useStickerBottomSheet(data)
            }
        }
    }
