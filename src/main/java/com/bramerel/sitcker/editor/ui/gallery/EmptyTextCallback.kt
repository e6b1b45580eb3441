/*
 * Adapts a plain action to TripleStringCallback: only the primary event runs it, ignoring all
 * three strings, while the other two events do nothing.
 */
package com.bramerel.sitcker.editor.ui.gallery

import callback.TripleStringCallback

class EmptyTextCallback(private val onAction: () -> Unit) : TripleStringCallback() {
    override fun onPrimaryEvent(input: String?, pre: String?, cur: String?) = onAction.invoke()
    override fun onSecondaryEvent(input: String?, pre: String?, cur: String?) {}

    override fun onTertiaryEvent(input: String?, pre: String?, cur: String?) {}
}
