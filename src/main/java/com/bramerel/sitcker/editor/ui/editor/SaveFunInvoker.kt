/*
 * Exposes a Job-returning save function as a Unit function, dropping the returned Job.
 */
package com.bramerel.sitcker.editor.ui.editor

import kotlinx.coroutines.Job

internal class SaveFunInvoker(private val saveFun: () -> Job) : Function0<Unit> {

    override fun invoke() {
        saveFun.invoke()
    }
}
