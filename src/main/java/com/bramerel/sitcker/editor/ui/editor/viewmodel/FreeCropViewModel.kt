/*
 * Builds a fixed list of crop aspect ratios and tracks which one is picked. Both the list and the
 * pick are exposed as read-only state flows. Calling loadRatios fills the list and resets the pick
 * to its first entry, and updateRatio then replaces the pick.
 */
package com.bramerel.sitcker.editor.ui.editor.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.ai_art.model.RatioItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FreeCropViewModel : ViewModel() {

    private val ratioList = MutableStateFlow<List<RatioItem>>(listOf())
    private val selected = MutableStateFlow<RatioItem?>(null)

    val ratios: StateFlow<List<RatioItem>> get() = ratioList.asStateFlow()
    val selectedRatio: StateFlow<RatioItem?> get() = selected.asStateFlow()

    /**
     * With withFree set, a Free entry (600x600, isFree = 1) leads the list, so index 0 becomes
     * Free instead of 1:1.
     */
    fun loadRatios(withFree: Boolean) {
        val oneList: MutableList<RatioItem> = ArrayList()
        if (withFree) {
            oneList.add(
                RatioItem(
                    "Free",
                    600,
                    600,
                    R.drawable.bg_free_crop,
                    isFree = 1
                )
            )
        }
        oneList.add(RatioItem("1:1", 600, 600, R.drawable.photoedit_ic_size_1_1))
        oneList.add(RatioItem("2:3", 400, 600, R.drawable.photoedit_ic_size_2_3))
        oneList.add(RatioItem("3:2", 600, 400, R.drawable.photoedit_ic_size_3_2))
        oneList.add(RatioItem("3:4", 450, 600, R.drawable.photoedit_ic_size_3_4))
        oneList.add(RatioItem("4:3", 600, 450, R.drawable.photoedit_ic_size_4_3))
        oneList.add(RatioItem("9:16", 340, 600, R.drawable.photoedit_ic_size_9_16))

        ratioList.value = oneList
        // Each call resets the selection to index 0 and discards any earlier updateRatio choice;
        // the list always has at least six entries here, so the lookup cannot fail.
        selected.value = ratioList.value[0]
    }

    fun updateRatio(ratio: RatioItem) {
        viewModelScope.launch {
            selected.emit(ratio)
        }
    }
}
