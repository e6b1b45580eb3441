/*
 * Pairs an Int multiple, default 2, with a kind string, default Reality.
 */
package com.bramerel.sitcker.editor.ui.ai_art.dialog

data class EnhancerResult(
    val hdMultiple : Int = 2,
    val kind : String = "Reality"
) {}
