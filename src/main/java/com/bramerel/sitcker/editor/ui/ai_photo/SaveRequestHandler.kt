/*
 * Runs the save function on each invoke and discards the returned Job.
 */
package com.bramerel.sitcker.editor.ui.ai_photo

import kotlinx.coroutines.Job

internal class SaveRequestHandler(
    private val saveFun: () -> Job
) : () -> Unit {


    override fun invoke() {
        saveFun.invoke()
    }

}
