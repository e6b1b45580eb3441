/*
 * Reacts to results of an image task for CanvasResultActivity. A finished success with URLs stores
 * the first URL as enhancedPath, loads it into the image view and greys the enhancer control. An
 * error only closes the loading dialog.
 */
package com.bramerel.sitcker.editor.ui.editor

import androidx.lifecycle.lifecycleScope
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.GlideApp as ImageLoaders
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.mode.SDTaskStatus
import com.bramerel.sitcker.editor.ui.ai_art.model.SDTaskResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ResultCollector(private val activity: CanvasResultActivity) : FlowCollector<Resource<SDTaskResult>> {

    override suspend fun emit(value: Resource<SDTaskResult>) {
        when (value.status) {
            Status.SUCCESS -> {
                // Both checks must pass: the data carries the FINISH code and at least one URL.
                // Any other success leaves the loading dialog open and the image unchanged.
                if (value.data?.status == SDTaskStatus.FINISH.code && !value.data?.urls.isNullOrEmpty()) {
                    activity.loadingDialog.dismissAllowingStateLoss()
                    activity.enhancedPath = value.data!!.urls!!.first()
                    // Preload off the main thread, then bind the image on the main thread
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        ImageLoaders.with(activity).load(activity.enhancedPath!!).preload()
                        withContext(Dispatchers.Main) {
                            ImageLoaders.with(activity).load(activity.enhancedPath!!).into(activity.binding.image)
                        }

                    }
                    // Greys the enhancer icon and label once the new image is bound.
                    activity.binding.enhancerIcon.setColorFilter(activity.resources.getColor(R.color.color_C1C4CC))
                    activity.binding.enhancerText.setTextColor(activity.resources.getColor(R.color.color_C1C4CC))
                }
            }
            // Closes the loading dialog but keeps enhancedPath and the current image.
            Status.ERROR -> {
                activity.loadingDialog.dismissAllowingStateLoss()
            }
            else -> {
            }
        }
    }
}
