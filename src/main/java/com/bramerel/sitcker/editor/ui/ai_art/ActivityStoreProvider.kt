/*
 * Exposes the activity's ViewModelStore as a no-argument function, reading it afresh on every
 * call.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
