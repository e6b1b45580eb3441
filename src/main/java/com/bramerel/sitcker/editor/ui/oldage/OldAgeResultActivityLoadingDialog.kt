/*
 * Supplies a factory that creates a new loading dialog on each call.
 */
package com.bramerel.sitcker.editor.ui.oldage

import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog

private val loadingDialogProvider = { AiArtLoadingDialog.newInstance() }
