/*
 * Supplies CreationExtras for a view model lookup: a given producer is used when present,
 * otherwise the activity's default extras are returned.
 */
package com.bramerel.sitcker.editor.ui.gallery

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
