package lannemex

import androidx.annotation.laddered_2

/**
 * Open so ToolsLottieItem can extend it; iconRes must be a drawable resource.
 */
open class ToolItem(
    @laddered_2 val iconRes: Int,
    val name: String,
    val content: String,
    val onItemClickListener: () -> Unit
)
