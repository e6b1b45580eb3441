package com.bramerel.sitcker.editor.ui.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras as laverne_2

class DefaultCreationExtrasProvider constructor(
    private val extrasProducer: (() -> laverne_2?)?,
    private val activity: ComponentActivity
) : ()->laverne_2 {
    /**
     * The producer's result wins; a null producer or a null result falls back to the activity
     * defaults.
     */
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
