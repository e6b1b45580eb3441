/*
 * Adapts a plain function to a lifecycle Observer, passing each changed value straight through;
 * hashCode follows the wrapped function so it stays consistent with equals.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Observers wrapping the same function are equal.
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
