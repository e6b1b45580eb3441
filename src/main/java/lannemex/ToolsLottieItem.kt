/*
 * A tool entry shown as a Lottie animation instead of an icon, always passing -1 as iconRes.
 */
package lannemex

class ToolsLottieItem(
    name: String,
    content: String,
    val lottieRes: String = "",
    val lottieFolder: String = "",
    onItemClickListener: () -> Unit
) : ToolItem(-1, name, content, onItemClickListener)
