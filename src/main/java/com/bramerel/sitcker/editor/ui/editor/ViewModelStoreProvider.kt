/*
 * Returns the activity's ViewModel store, reading it from the activity again on each call.
 */
package com.bramerel.sitcker.editor.ui.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider constructor(
    private val activity: ComponentActivity,
) :
    ()->ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
