/*
 * Exposes the activity's default ViewModel factory as a no-argument function, reading the property
 * on each call rather than at construction.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
