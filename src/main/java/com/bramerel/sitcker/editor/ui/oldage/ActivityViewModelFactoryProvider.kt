/*
 * Each time it is invoked, it returns the given activity's default ViewModelProvider.Factory, for
 * code that expects a factory-producing function.
 */
package com.bramerel.sitcker.editor.ui.oldage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
