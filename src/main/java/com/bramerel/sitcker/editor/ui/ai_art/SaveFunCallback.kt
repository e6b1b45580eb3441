/*
 * Adapts a Job-returning save function to a Unit callback, dropping the Job.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import kotlinx.coroutines.Job

class SaveFunCallback(private val saveFun: () -> Job) : () -> Unit {

    override fun invoke() {
        saveFun()
    }
}
