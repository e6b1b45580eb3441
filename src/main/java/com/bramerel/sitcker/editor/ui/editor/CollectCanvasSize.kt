/*
 * Collects the view model's size and sets canvasBackground's aspect ratio and the resize panel's
 * size label from it. A nonzero size is used directly. Otherwise the ratio comes from the image at
 * path, or from the template's ratio when a template is set.
 */
package com.bramerel.sitcker.editor.ui.editor

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.bramerel.sticker.editor.base.utils.BitmapUtils as ImageUtils

internal suspend fun TemplateEditorActivity.collectCanvasSize() {
        viewModel.size
            .collect {
                // Null emissions are ignored and leave the layout as it was.
                it?.let {
                    // A zero in either dimension falls through to the fallback, so "0:…" is never
                    // set as a ratio. For example, 1080x1920 gives the ratio "1080:1920" and the
                    // label "(1080x1920)".
                    if (it.height != 0 && it.width != 0) {
                        binding.canvasBackground.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            dimensionRatio = "${it.width}:${it.height}"
                        }
                        binding.canvasBackground.post {
                            binding.resizePanel.currentSize.text =
                                "(${it.width}x${it.height})"
                        }
                        return@collect
                    }
                    // No explicit size: use the image's own size, or the template's ratio when there is one
                    val size = ImageUtils.getImageSize(path)
                    binding.canvasBackground.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        if (template == null) {
                            dimensionRatio = "${size.width}:${size.height}"
                            // Only exits this lambda, so the post below still runs.
                            return@updateLayoutParams
                        } else {
                            template?.let { current -> dimensionRatio = current.ratio }
                        }
                    }
                    // Read inside post so the label uses the view's size after the new ratio has
                    // had a chance to be laid out, not its old size.
                    binding.canvasBackground.post {
                        binding.resizePanel.currentSize.text =
                            "(${binding.canvasBackground.width}x${binding.canvasBackground.height})"
                    }
                }
            }
    }
