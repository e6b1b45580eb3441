/*
 * Supplies the activity's ViewModelStore, read on each call so lookups use the store current at
 * that time.
 */
package com.bramerel.sitcker.editor.ui.gallery

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
