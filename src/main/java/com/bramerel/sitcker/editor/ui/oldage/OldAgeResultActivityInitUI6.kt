/*
 * Supplies a no-argument action that saves the result image when invoked.
 */
package com.bramerel.sitcker.editor.ui.oldage

private fun OldAgeResultActivity.upstandAction(): () -> Unit = { saveResultImage() }
