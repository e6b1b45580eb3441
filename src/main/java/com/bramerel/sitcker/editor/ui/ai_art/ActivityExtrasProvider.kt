/*
 * Supplies ViewModel creation extras from the given producer, falling back to the activity's
 * default extras when no producer was passed.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
