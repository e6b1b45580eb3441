/*
 * Supplies the fixed option lists that an editor screen is built from: brush styles, sticker and
 * canvas menu entries, background gradients and solid colors, color swatches, and canvas size
 * presets. Each getter builds a new list from literals and resource IDs on every call, so the
 * class keeps no state and its methods can be called in any order and as often as needed. Entries
 * that hold R.color, R.drawable or R.string IDs still have to be resolved against a Context by the
 * caller, while the two Drawable getters create live objects at call time. List position is the
 * only ordering the code defines.
 */
package norlenor

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.core.graphics.toColorInt

import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.editor.model.BrushStyle
import com.bramerel.sitcker.editor.ui.editor.model.CanvasMenu
import com.bramerel.sitcker.editor.ui.editor.model.CanvasMenuItem
import com.bramerel.sitcker.editor.ui.editor.model.ColorSwatch
import com.bramerel.sitcker.editor.ui.editor.model.ImageSize
import com.bramerel.sitcker.editor.ui.editor.model.StickerMenu
import com.bramerel.sitcker.editor.ui.editor.model.StickerMenuItem

/**
 * Has no fields, so every instance gives the same entries, and no object is shared between calls
 * because each getter constructs its list anew.
 */
class MenuData {
    /**
     * Returns seven styles, with BrushStyle.defaultItem() always at index 0 and six configured
     * styles after it; colors and strokeColor are color resource IDs, not ARGB ints.
     */
    fun getBrushStyles(): List<BrushStyle> {
        // Only the three styles with isResizable = true pass previewWidth 200f and previewHeight
        // 160f; the other styles fall back to the BrushStyle defaults for those sizes. The colors
        // lists range from one entry to four, and the fourth style passes the same resource for
        // its fill color and its stroke.
        return listOf(
            BrushStyle.defaultItem(),
            BrushStyle(iconRes = R.drawable.gem_ic_brush_style_1, colors = listOf(R.color.white), isResizable = true, previewWidth = 200f, previewHeight = 160f),
            BrushStyle(iconRes = R.drawable.gem_ic_brush_style_2, colors = listOf(R.color.white), strokeColor = R.color.color_FE7DA3),
            BrushStyle(iconRes = R.drawable.gem_ic_brush_style_3, colors = listOf(R.color.white), isResizable = true, previewWidth = 200f, previewHeight = 160f, strokeColor = R.color.color_3BC2FF),
            BrushStyle(iconRes = R.drawable.gem_ic_brush_style_4, colors = listOf(R.color.color_ACFB00), strokeColor = R.color.color_ACFB00),
            BrushStyle(iconRes = R.drawable.gem_ic_brush_style_5, colors = listOf(R.color.color_FF2E2E, R.color.color_FFAE2C, R.color.color_FFD74F, R.color.color_A1FF00)),
            BrushStyle(iconRes = R.drawable.gem_ic_brush_style_6, colors = listOf(R.color.color_FF2EF0, R.color.color_FF5370, R.color.color_FF00F0), isResizable = true, previewWidth = 200f, previewHeight = 160f)
        )
    }
    /**
     * Fifteen sticker actions, each pairing a StickerMenu value with its icon and title resources;
     * the list order is the order returned, from Replace first to Delete last. Replace uses the
     * same icon as the Backgrounds entry in getCanvasMenuItems.
     */
    fun getStickerMenuItems(): List<StickerMenuItem> = listOf(
        StickerMenuItem(menu = StickerMenu.Replace, iconRes = R.drawable.photoedit_icon_edit_background, titleRes = R.string.replace),
        StickerMenuItem(menu = StickerMenu.Cutout, iconRes = R.drawable.gem_ic_edit_cutout, titleRes = R.string.cutout),
        StickerMenuItem(menu = StickerMenu.Eraser, iconRes = R.drawable.gem_ic_edit_eraser, titleRes = R.string.home_menu_eraser),
        StickerMenuItem(menu = StickerMenu.Filters, iconRes = R.drawable.gem_ic_edit_filter, titleRes = R.string.home_menu_filter),
        StickerMenuItem(menu = StickerMenu.Adjust, iconRes = R.drawable.gem_ic_edit_adjust, titleRes = R.string.home_menu_adjust),
        StickerMenuItem(menu = StickerMenu.Copy, iconRes = R.drawable.photoedit_icon_edit_copy2, titleRes = R.string.copy),
        StickerMenuItem(menu = StickerMenu.Crop, iconRes = R.drawable.gem_ic_edit_crop, titleRes = R.string.crop),
        StickerMenuItem(menu = StickerMenu.Position, iconRes = R.drawable.gem_ic_edit_position, titleRes = R.string.position),
        StickerMenuItem(menu = StickerMenu.Nudge, iconRes = R.drawable.gem_ic_edit_nudge, titleRes = R.string.nudge),
        StickerMenuItem(menu = StickerMenu.Flip, iconRes = R.drawable.gem_ic_edit_flip, titleRes = R.string.flip),
        StickerMenuItem(menu = StickerMenu.Rotation, iconRes = R.drawable.gem_ic_edit_rotation_2, titleRes = R.string.rotation),
        StickerMenuItem(menu = StickerMenu.Alignment, iconRes = R.drawable.gem_ic_edit_aign, titleRes = R.string.alignment),
        StickerMenuItem(menu = StickerMenu.Opacity, iconRes = R.drawable.gem_ic_edit_opacity, titleRes = R.string.opacity),
        StickerMenuItem(menu = StickerMenu.Lock, iconRes = R.drawable.gem_ic_edit_lock, titleRes = R.string.lock),
        StickerMenuItem(menu = StickerMenu.Delete, iconRes = R.drawable.photoedit_icon_edit_delete, titleRes = R.string.delete),
    )
    /**
     * Builds ten new two-stop GradientDrawables, all running TOP_BOTTOM from the first color to
     * the second. A fresh list on each call matters because a Drawable carries mutable state such
     * as bounds and alpha, and one instance shared by several views would share that state. Each
     * hex string is parsed by toColorInt when this method runs, so a malformed string would throw
     * IllegalArgumentException here and not at build time.
     */
    fun getGradientDrawables(): List<Drawable> = listOf(
        // 1. Xanh bạc hà
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf("#AFF3E7".toColorInt(), "#D8F4B8".toColorInt())
        ),

        // 2. Hồng cam
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf("#F2D3F3".toColorInt(), "#FDCAC8".toColorInt())
        ),

        // 3. Xanh tím than nhạt
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf("#87C0EF".toColorInt(), "#DBC5F2".toColorInt())
        ),

        // 4. Tím khói
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf("#6950E9".toColorInt(), "#C485DC".toColorInt())
        ),

        // 5. Hồng cam pastel
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf("#ED5874".toColorInt(), "#E9A299".toColorInt())
        ),

        // 6. Hồng đậm / cam
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf("#DE9261".toColorInt(), "#EE0987".toColorInt())
        ),

        // 7. Tím xanh
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf("#9C83E9".toColorInt(), "#2BB6EC".toColorInt())
        ),

        // 8. Xanh
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf("#CFF15B".toColorInt(), "#34CADE".toColorInt())
        ),

        // 9. Vàng / xanh
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf("#F8D903".toColorInt(), "#82A309".toColorInt())
        ),

        // 10. Xanh lá
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf("#61B638".toColorInt(), "#A0DB5F".toColorInt())
        )
    )



    /**
     * Ten swatches given as color resource IDs; only the first passes a second resource argument,
     * and the other nine rely on the ColorSwatch default for it.
     */
    fun getColorSwatches(): List<ColorSwatch> = listOf(
        ColorSwatch(R.color.white, R.color.color_C1C4CC),
        ColorSwatch(R.color.black),
        ColorSwatch(R.color.color_F31C28),
        ColorSwatch(R.color.color_FFF702),
        ColorSwatch(R.color.color_FF6D00),
        ColorSwatch(R.color.color_1300FC),
        ColorSwatch(R.color.color_FFF800),
        ColorSwatch(R.color.color_70EB39),
        ColorSwatch(R.color.color_12FDF6),
        ColorSwatch(R.color.color_1300FE),
    )
    /**
     * Ten ColorDrawables parsed from hex literals, so these colors cannot vary with resource
     * configuration the way the R.color entries of getColorSwatches can. The first two entries are
     * black and then white, the reverse of the order in getColorSwatches, so an index into one
     * list does not pick the same color in the other.
     */
    fun getSolidColorDrawables(): List<Drawable> = listOf(
        ColorDrawable("#000000".toColorInt()),
        ColorDrawable("#FFFFFF".toColorInt()),
        ColorDrawable("#F31C28".toColorInt()),
        ColorDrawable("#FFF702".toColorInt()),
        ColorDrawable("#FF6D00".toColorInt()),
        ColorDrawable("#1300FC".toColorInt()),
        ColorDrawable("#FFF800".toColorInt()),
        ColorDrawable("#70EB39".toColorInt()),
        ColorDrawable("#12FDF6".toColorInt()),
        ColorDrawable("#1300FE".toColorInt()),
    )
    /**
     * Twenty-one canvas size presets. The first eight keep the longer side at 720 and derive the
     * other side from the title, for example 9:16 gives 720 × 9 / 16 = 405 and 4:5 gives 720 × 4 /
     * 5 = 576. The "None" entry has width and height of 0, so code that divides by these sizes has
     * to handle it separately. ratio is not width:height: for 576 x 720 it is "55:45", and every
     * ratio except the first starts with 55. The "\n" in a title breaks its label onto two lines.
     */
    fun getSizePresets(): List<ImageSize> = listOf(
        ImageSize(drawable = R.drawable.photoedit_ic_size_free, title = "None", width = 0, height = 0, ratio = "1:1"),
        ImageSize(drawable = R.drawable.photoedit_ic_size_1_1, title = "1:1", width = 720, height = 720, ratio = "1:1"),
        ImageSize(drawable = R.drawable.gem_ic_size_4x5, title = "4:5", width = 576, height = 720,ratio= "55:45"),
        ImageSize(drawable = R.drawable.gem_ic_size_5x4, title = "5:4", width = 720, height = 576,ratio= "55:70"),
        ImageSize(drawable = R.drawable.photoedit_ic_size_3_4, title = "3:4", width = 540, height = 720,ratio= "55:45"),
        ImageSize(drawable = R.drawable.photoedit_ic_size_4_3, title = "4:3", width = 720, height = 540,ratio= "55:65"),
        ImageSize(drawable = R.drawable.gem_ic_size_9x16, title = "9:16", width = 405, height = 720,ratio= "55:35"),
        ImageSize(drawable = R.drawable.gem_ic_size_16x9, title = "16:9", width = 720, height = 405,ratio= "55:80"),
        ImageSize(drawable = R.drawable.gem_ic_size_instagram_story, title = "Instagram\nStory", width = 1080, height = 1920,ratio= "55:30"),
        ImageSize(drawable = R.drawable.gem_ic_size_instagram_story, title = "Instagram\nPost", width = 1080, height = 1080,ratio= "55:55"),
        ImageSize(drawable = R.drawable.gem_ic_size_tiktok, title = "Tiktok", width = 1080, height = 1920,ratio= "55:30"),
        ImageSize(drawable = R.drawable.gem_ic_size_tiktok_thumbnail, title = "Tiktok\nThumbnail", width = 1080, height = 1440,ratio= "55:40"),
        ImageSize(drawable = R.drawable.gem_ic_size_youtube_cover, title = "Youtube\nCover", width = 1280, height = 720,ratio= "55:80"),
        ImageSize(drawable = R.drawable.gem_ic_size_facebook_cover, title = "Facebook\nCover", width = 820, height = 312,ratio= "55:110"),
        ImageSize(drawable = R.drawable.gem_ic_size_facebook_post, title = "Facebook\nPost", width = 1200, height = 628,ratio= "55:80"),
        ImageSize(drawable = R.drawable.gem_ic_size_whatsappp_stickre, title = "Whatsapp\nSticker", width = 512, height = 512,ratio= "55:50"),
        ImageSize(drawable = R.drawable.gem_ic_size_whatsappp_stickre, title = "ebay", width = 1600, height = 1600,ratio= "55:55"),
        ImageSize(drawable = R.drawable.gem_ic_size_amazon, title = "Amazon", width = 1600, height = 1600,ratio= "55:50"),
        ImageSize(drawable = R.drawable.gem_ic_size_shopify_square, title = "Shopify\nSquare", width = 2048, height = 2048,ratio= "55:50"),
        ImageSize(drawable = R.drawable.gem_ic_size_shopify_portraitt, title = "Shopify\nPortrait", width = 1600, height = 2000,ratio= "55:44"),
        ImageSize(drawable = R.drawable.gem_ic_size_shopify_landscape, title = "Shopify\nLandscape", width = 2000, height = 1800,ratio= "55:80"),


        )


    /**
     * Eight size options that use value and leave ratio unset. For the seven fixed sizes, value is
     * exactly "${width}x${height}", for example 405 and 720 give "405x720". "Current" is the
     * exception: its width and height are 1 while its value is "720x720", so the two fields cannot
     * be used interchangeably for that entry.
     */
    fun getSizeOptions(): List<ImageSize> = listOf(
        ImageSize(drawable = R.drawable.photoedit_ic_size_current, title = "Current", width = 1, height = 1, value = "720x720"),
        ImageSize(drawable = R.drawable.photoedit_ic_size_1_1, title = "1:1", width = 720, height = 720, value = "720x720"),
        ImageSize(drawable = R.drawable.photoedit_ic_size_4_5, title = "4:5", width = 576, height = 720, value = "576x720"),
        ImageSize(drawable = R.drawable.photoedit_ic_size_5_4, title = "5:4", width = 720, height = 576, value = "720x576"),
        ImageSize(drawable = R.drawable.photoedit_ic_size_3_4, title = "3:4", width = 540, height = 720, value = "540x720"),
        ImageSize(drawable = R.drawable.photoedit_ic_size_4_3, title = "4:3", width = 720, height = 540, value = "720x540"),
        ImageSize(drawable = R.drawable.photoedit_ic_size_9_16_2, title = "9:16", width = 405, height = 720, value = "405x720"),
        ImageSize(drawable = R.drawable.photoedit_ic_size_16_9, title = "16:9", width = 720, height = 405, value = "720x405"),
    )
    /**
     * Eleven canvas actions, each pairing a CanvasMenu value with its icon and title resources,
     * returned in order from Layers to Doodle. Size uses the cropping icon, and Backgrounds shares
     * its icon with the Replace entry in getStickerMenuItems.
     */
    fun getCanvasMenuItems(): List<CanvasMenuItem> = listOf(
        CanvasMenuItem(menu = CanvasMenu.Layers, iconRes = R.drawable.photoedit_icon_edit_layers, titleRes = R.string.canvas_menu_layers),
        CanvasMenuItem(menu = CanvasMenu.Layouts, iconRes = R.drawable.photoedit_icon_edit_layout, titleRes = R.string.canvas_menu_layouts),
        CanvasMenuItem(menu = CanvasMenu.Backgrounds, iconRes = R.drawable.photoedit_icon_edit_background, titleRes = R.string.canvas_menu_backgrounds),
        CanvasMenuItem(menu = CanvasMenu.Border, iconRes = R.drawable.gem_ic_edit_border, titleRes = R.string.canvas_menu_border),
        CanvasMenuItem(menu = CanvasMenu.Hairstyle, iconRes = R.drawable.photoedit_icon_edit_hairstyle, titleRes = R.string.canvas_menu_hair_style),
        CanvasMenuItem(menu = CanvasMenu.Apparel, iconRes = R.drawable.photoedit_icon_edit_apparel, titleRes = R.string.canvas_menu_apparel),
        CanvasMenuItem(menu = CanvasMenu.Sticker, iconRes = R.drawable.photoedit_icon_edit_sticker, titleRes = R.string.canvas_menu_sticker),
        CanvasMenuItem(menu = CanvasMenu.Text, iconRes = R.drawable.photoedit_icon_edit_text, titleRes = R.string.canvas_menu_text),
        CanvasMenuItem(menu = CanvasMenu.AddPhoto, iconRes = R.drawable.photoedit_icon_edit_picture, titleRes = R.string.canvas_menu_add_photo),
        CanvasMenuItem(menu = CanvasMenu.Size, iconRes = R.drawable.photoedit_icon_edit_cropping, titleRes = R.string.canvas_menu_size),
        CanvasMenuItem(menu = CanvasMenu.Doodle, iconRes = R.drawable.gem_ic_edit_doodle, titleRes = R.string.canvas_menu_doodle),
    )
}
