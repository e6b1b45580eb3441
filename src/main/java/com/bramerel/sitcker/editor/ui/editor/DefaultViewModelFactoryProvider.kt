/*
 * Returns the activity's default ViewModel factory, reading the property again on every call
 * rather than caching it.
 */
package com.bramerel.sitcker.editor.ui.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider constructor(
    private val activity: ComponentActivity
): ()->ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
