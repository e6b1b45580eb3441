/*
 * Describes one settings row with an optional switch and a callback that takes a Boolean.
 */
package ixtenix

data class SettingItem(
    val icon: Int,
    val title: String,
    val showSwitch: Boolean = false,
    val switchState: Boolean = false,
    var hint: String? = null,
    val onItemAction: (Boolean) -> Unit
)
