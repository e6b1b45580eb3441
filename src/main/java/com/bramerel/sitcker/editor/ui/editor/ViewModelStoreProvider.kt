package com.bramerel.sitcker.editor.ui.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore as yellowhammer_2

class ViewModelStoreProvider constructor(
    private val activity: ComponentActivity,
) :
    ()->yellowhammer_2 {
    /**
     * Read on each call, not captured when this provider is built.
     */
    override fun invoke() = activity.viewModelStore
}
