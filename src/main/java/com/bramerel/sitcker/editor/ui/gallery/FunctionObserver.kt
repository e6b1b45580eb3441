/*
 * Wraps a function as a LiveData Observer that passes each changed value straight to it.
 */
package com.bramerel.sitcker.editor.ui.gallery

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter wrapping an equal function, whatever
     * its concrete class.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    /**
     * Hashes the wrapped function, matching how equals compares.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
