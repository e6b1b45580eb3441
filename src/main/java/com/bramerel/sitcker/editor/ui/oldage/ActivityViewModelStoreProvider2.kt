/*
 * Same as the other store provider: each call returns the given activity's ViewModelStore through
 * a plain function.
 */
package com.bramerel.sitcker.editor.ui.oldage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ActivityViewModelStoreProvider2(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
