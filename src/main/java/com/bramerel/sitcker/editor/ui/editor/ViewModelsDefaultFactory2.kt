package com.bramerel.sitcker.editor.ui.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the activity's default ViewModel factory, read when invoked rather than when
 * constructed.
 */
class ViewModelsDefaultFactory2(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {

    override fun invoke()=activity.defaultViewModelProviderFactory
}
