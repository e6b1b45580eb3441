/*
 * Supplies the activity's default ViewModelProvider.Factory, read on each call rather than
 * captured at construction.
 */
package com.bramerel.sitcker.editor.ui.gallery

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
