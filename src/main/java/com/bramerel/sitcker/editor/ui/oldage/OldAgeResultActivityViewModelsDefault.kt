/*
 * Returns a supplier that reads the activity's default ViewModel factory each time it is called.
 */
package com.bramerel.sitcker.editor.ui.oldage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private fun viewModelFactoryProvider(activity: ComponentActivity): () -> ViewModelProvider.Factory =
    { activity.defaultViewModelProviderFactory }
