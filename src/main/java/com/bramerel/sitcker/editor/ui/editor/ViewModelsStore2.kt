package com.bramerel.sitcker.editor.ui.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Returns the activity's ViewModelStore, read each time it is invoked rather than at construction.
 */
class ViewModelsStore2(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {

    override fun invoke() = activity.viewModelStore
}
