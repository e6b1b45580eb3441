/*
 * Wraps a one-argument function as a LiveData Observer that passes each changed value straight to
 * it, with equality and hashing based on that function.
 */
package com.bramerel.sitcker.editor.ui.editor

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override val functionDelegate get() = function
    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            // Only another Observer that is also a FunctionAdapter with an equal delegate matches,
            // and anything else is unequal.
            return other is FunctionAdapter && this.functionDelegate == other.functionDelegate
        } else return false
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
