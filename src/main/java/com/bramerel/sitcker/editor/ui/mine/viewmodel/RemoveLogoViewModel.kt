/*
 * Holds the remove-logo switch in memory, loaded from stored preferences when the view model is
 * created and written back under the same key on every set.
 */
package com.bramerel.sitcker.editor.ui.mine.viewmodel

import androidx.lifecycle.ViewModel
import com.bramerel.cache.storage.StorageManager as SpStorage

class RemoveLogoViewModel : ViewModel() {

    /**
     * Falls back to false when nothing is stored.
     */
    var removeLogo: Boolean = SpStorage.getBoolean(
        "sp_key_setting_remove_logo_state", false
    )
        set(value) {
            field = value
            SpStorage.putBoolean(
                "sp_key_setting_remove_logo_state", value
            )
        }

    /** The name the settings screen reads and writes [removeLogo] by. */
    var removeLogEnabled: Boolean get() = removeLogo; set(value) { removeLogo = value }
}
