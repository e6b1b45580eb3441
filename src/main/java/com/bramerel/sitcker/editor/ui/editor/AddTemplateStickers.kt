/*
 * Turns each template layer into a sticker on the sticker view while a loading dialog is shown. A
 * layer of kind "2" is the slot for the user's photo at `path`; any other layer loads its picture
 * from its url. Layer boxes are given in the template's own canvas units and are scaled to the
 * real canvas by canvasWidth / layerInfo.canvasWidth and canvasHeight / layerInfo.canvasHeight. If
 * the template has no slot layer and `path` is set, the photo is added at the end without
 * placement.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.views.dialog.LoadingDialog
import com.bramerel.sticker.editor.base.utils.BitmapUtils
import com.xiaopo.flying.sticker.DrawableSticker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

internal suspend fun TemplateEditorActivity.addTemplateStickers(
    tpl: PictureTemplate,
    setCurrent: Boolean,
    canvasWidth: Float,
    canvasHeight: Float
) {
    val loading = LoadingDialog.newInstance()
    loading.showDialog(supportFragmentManager, null)
    // Set as soon as a slot layer is seen, even if its photo later fails to decode, so the
    // fallback at the end is skipped in that case too.
    var handlePersonSlot = false
    for (layer in tpl.layers) {
        if (layer.kind == "2") {
            handlePersonSlot = true
            // path不为空时，将其图片按图层尺寸缩放后添加为贴纸
            if (!path.isBlank()) {
                val count = binding.stickerView.stickerCount
                val layerInfo = layer.layerInfo
                var photo = BitmapFactory.decodeFile(
                    BitmapUtils.resolvePath(
                        path, 2000, 2000
                    )
                )
                // An undecodable photo skips only this slot layer.
                if (photo == null) {
                    continue
                }
                try {
                    val imageRatio = 1.0 * photo.width / photo.height
                    val pictureRatio =
                        1.0 * layerInfo.width / layerInfo.height
                    // Fits the photo inside the slot, keeping its aspect. Example: a 300x300 layer
                    // on a 1000-wide template with a 500-wide canvas gives a 150-wide slot; a
                    // 2000x1000 photo (ratio 2 > 1) becomes 150x75.
                    photo = if (imageRatio > pictureRatio) {
                        val w =
                            canvasWidth * (layerInfo.width.toFloat() / layerInfo.canvasWidth)
                        val h = w / (1.0f * 
                            photo.width / photo.height
                        )
                        Bitmap.createScaledBitmap(
                            photo,
                            w.toInt(),
                            h.toInt(),
                            true
                        )
                    } else {
                        val h = canvasHeight * (layerInfo.height.toFloat() / layerInfo.canvasHeight)
                        val w = 1.0f * 
                            photo.width / photo.height * 
                            h
                        Bitmap.createScaledBitmap(
                            photo,
                            w.toInt(),
                            h.toInt(),
                            true
                        )
                    }
                } catch (e: Throwable) {
                    // If scaling fails, `photo` stays the decoded, unscaled bitmap, and the
                    // placement below uses its size.
                    e.printStackTrace()
                }
                // The photo goes into its slot (layer box scaled to the canvas), centred in it.
                val slotX = canvasWidth * (layerInfo.x + layerInfo.width / 2f) / layerInfo.canvasWidth - photo.width / 2f
                val slotY = canvasHeight * (layerInfo.y + layerInfo.height / 2f) / layerInfo.canvasHeight - photo.height / 2f
                addSticker(
                    DrawableSticker(
                    stickerId,
                    BitmapDrawable(
                        resources,
                        photo
                    ),
                    "Sticker ${count + 1}",
                    StickerTag.Media
                ).apply { matrix.postTranslate(slotX, slotY) }, false, false, true, setCurrent)
            }
        } else {
            if (layer.url.isBlank()) {
                continue
            }
            val count = binding.stickerView.stickerCount
            val layerInfo = layer.layerInfo
            // Each axis is scaled on its own, so the picture stretches when the canvas aspect
            // differs from the template's.
            val width = canvasWidth * (layerInfo.width.toFloat() / layerInfo.canvasWidth)
            val height = canvasHeight * (layerInfo.height.toFloat() / layerInfo.canvasHeight)
            // 最多尝试加载3次
            var bitmap: Bitmap? = null
            // Up to three loads run on the IO dispatcher; if all three fail, the layer is dropped
            // without notice.
            var retryCount = 3
            while (retryCount > 0) {
                bitmap = withContext(Dispatchers.IO) {
                    loadLayerBitmap(this@addTemplateStickers, layer)
                }.getOrNull()
                if (bitmap != null) {
                    break
                }
                retryCount--
            }
            if (bitmap != null) {
                // 获取缩放比例
                val ratio = min(
                    canvasWidth / layerInfo.canvasWidth,
                    canvasHeight / layerInfo.canvasHeight
                )
                var layerBitmap = try {
                    Bitmap.createScaledBitmap(
                        bitmap,
                        width.toInt(),
                        height.toInt(),
                        true
                    )
                } catch (e: Throwable) {
                    // If createScaledBitmap throws, for example on a width or height that rounds
                    // to 0, the unscaled bitmap is used.
                    bitmap
                }
                val sticker = DrawableSticker(
                    stickerId,
                    BitmapDrawable(resources, layerBitmap),
                    "Sticker ${count + 1}",
                    StickerTag.Media
                )
                // 按图层坐标平移贴纸
                if (0f == layerInfo.x) {
                    // Only x = 0 and y = 0 skips the translation, and translating by zero would
                    // not move the sticker anyway.
                    if (layerInfo.y != 0f) {
                        sticker.matrix.postTranslate(
                            layerInfo.x * ratio,
                            layerInfo.y * ratio
                        )
                    }
                } else {
                    sticker.matrix.postTranslate(
                        layerInfo.x * ratio,
                        layerInfo.y * ratio
                    )
                }
                addSticker(sticker, false, false, true, setCurrent)
            }
        }
    }
    // Fallback for templates without a slot layer. Unlike slot stickers, it passes false as the
    // fourth argument and applies no translation.
    if (!handlePersonSlot && !path.isBlank()) {
        val count = binding.stickerView.stickerCount
        addSticker(
            DrawableSticker(
                stickerId,
                BitmapDrawable(
                    resources,
                    BitmapFactory.decodeFile(
                        BitmapUtils.resolvePath(
                            path,
                            2000,
                            2000
                        )
                    )
                ),
                "Sticker ${count + 1}",
                StickerTag.Media
            ), false, false, false, setCurrent
        )
    }

    // Dismissed only after every layer has been handled.
    loading.dismissAllowingStateLoss()
}
