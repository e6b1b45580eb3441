/*
 * Each time it is invoked, it returns the activity's ViewModelStore, so ViewModels can be scoped
 * to that activity.
 */
package com.bramerel.sitcker.editor.ui.oldage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
