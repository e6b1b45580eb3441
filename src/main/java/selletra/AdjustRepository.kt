/*
 * Supplies the adjust menu's entries as a fixed list built from static data. Each entry ties an
 * AdjustMenu value to a drawable and a string resource. The repository keeps no state, so every
 * instance returns equal lists and callers may create one wherever they need it.
 */
package selletra

import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.adjust.model.AdjustMenu

/**
 * Has no fields and takes no constructor arguments. The resource IDs are only referenced here,
 * never resolved, so getItems needs no Context; turning them into icons and labels is left to
 * whatever displays the list. Fade, the last entry, sits on a single line but is built like the
 * others.
 */
class AdjustRepository {
    /**
     * A new list is built on every call. Its order is the order the adjust menu entries are shown
     * in.
     */
    fun getItems(): List<com.bramerel.sitcker.editor.ui.adjust.model.AdjustItem> {
        // There are nine entries. Each pairs an AdjustMenu value with its icon and its label
        // string, so a new entry needs all three.
        return listOf(
            com.bramerel.sitcker.editor.ui.adjust.model.AdjustItem(
                AdjustMenu.Brightness,
                R.drawable.gem_ic_brightness,
                R.string.brightness
            ),
            com.bramerel.sitcker.editor.ui.adjust.model.AdjustItem(
                AdjustMenu.Contrast,
                R.drawable.gem_ic_contrast,
                R.string.contrast
            ),
            com.bramerel.sitcker.editor.ui.adjust.model.AdjustItem(
                AdjustMenu.HSL,
                R.drawable.gem_ic_hsl,
                R.string.hsl
            ),
            com.bramerel.sitcker.editor.ui.adjust.model.AdjustItem(
                AdjustMenu.Saturation,
                R.drawable.gem_ic_saturation,
                R.string.saturation
            ),
            com.bramerel.sitcker.editor.ui.adjust.model.AdjustItem(
                AdjustMenu.Warmth,
                R.drawable.gem_ic_warmth,
                R.string.warmth
            ),
            com.bramerel.sitcker.editor.ui.adjust.model.AdjustItem(
                AdjustMenu.Shadow,
                R.drawable.gem_ic_shadow,
                R.string.shadow
            ),
            com.bramerel.sitcker.editor.ui.adjust.model.AdjustItem(
                AdjustMenu.Highlight,
                R.drawable.gem_ic_highlight,
                R.string.highlight
            ),
            com.bramerel.sitcker.editor.ui.adjust.model.AdjustItem(
                AdjustMenu.Vignette,
                R.drawable.gem_ic_vignette,
                R.string.vignette
            ),
            com.bramerel.sitcker.editor.ui.adjust.model.AdjustItem(
                AdjustMenu.Sharpen,
                R.drawable.gem_ic_sharpen,
                R.string.sharpen
            ),
            com.bramerel.sitcker.editor.ui.adjust.model.AdjustItem(AdjustMenu.Fade, R.drawable.gem_ic_fade, R.string.fade)
        )
    }
}
