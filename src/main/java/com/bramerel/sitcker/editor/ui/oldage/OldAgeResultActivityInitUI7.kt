package com.bramerel.sitcker.editor.ui.oldage

import com.bramerel.sitcker.editor.utils.VipManager
import com.bramerel.sitcker.editor.utils.share.ShareDialog

/**
 * Nothing happens without a current image. The share dialog opens only when saveImage returns
 * non-null.
 */
private suspend fun OldAgeResultActivity.shareResultImage() {
    val imageBean = viewModel.currentImage.value ?: return
    viewModel.saveImage(
        source, VipManager.isVip(), imageBean.imageUrl, imageBean.isOriginal, hasShare = true
    )?.also {
        ShareDialog(this, it, "512x512", false, false).show()
    }
}
