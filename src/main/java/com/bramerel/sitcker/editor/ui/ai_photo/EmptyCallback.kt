/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

object EmptyCallback : () -> Unit {
  override fun invoke() {}
}
