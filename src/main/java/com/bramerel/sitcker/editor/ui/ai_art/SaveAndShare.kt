/*
 * Saves the current style image to the gallery and opens sharing for the saved file. It returns
 * without doing anything when no style item is loaded or the save yields no file.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import com.bramerel.sitcker.editor.utils.StorageUtils
import com.bramerel.sitcker.editor.utils.UserUtils

suspend fun saveAndShare(activity: AiArtResultActivity) {
    val item = AiArtResultActivity.aiArtViewModel(activity)
        .styleLiveData().value ?: return
    val file = AiArtResultActivity.aiArtViewModel(activity)
        .saveImage2Gallery(
            UserUtils.isVip(),
            item.prompt,
            item.isPremium,
            true,
            StorageUtils.fileFor("artStyle")
        )
    file ?: return
    AiArtResultActivity.shareImageOf(activity, file)
}
