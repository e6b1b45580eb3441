/*
 * Adapts a Boolean callback to newStyleFun and ignores the Boolean passed in.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

class ToggleCallback(private  val newStyleFun: () -> Unit) : (Boolean) -> Unit {
  override fun invoke(p1: Boolean) {
    newStyleFun()
  }
}
