/*
 * Describes one tool entry: a drawable icon, a name, a content text and a click action.
 */
package lannemex

import androidx.annotation.DrawableRes

open class ToolItem(
    @DrawableRes val iconRes: Int,
    val name: String,
    val content: String,
    val onItemClickListener: () -> Unit
)
