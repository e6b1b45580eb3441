/*
 * Returns the given producer's extras when the producer exists and yields non-null; otherwise it
 * falls back to the activity's default ViewModel creation extras.
 */
package com.bramerel.sitcker.editor.ui.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider constructor(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : ()->CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
