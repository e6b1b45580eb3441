/*
 * Keeps the selections for a crop screen: gender, skin color and output ratio. Each selection
 * lives in its own state flow; the screen reads them through the Flow methods and changes them
 * through the select methods. The ratio list is filled once in init, and its first entry becomes
 * the selection. Because of that, selectedRatioFlow holds a value from the start even though its
 * type allows null.
 */
package com.bramerel.sitcker.editor.ui.ai_art.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ui.ai_art.model.RatioItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AiArtPhotoCropViewModel : ViewModel() {

    /**
     * Both start at their EMPTY values until selectGender or selectSkinColor is called.
     */
    private val genderState = MutableStateFlow(Gender.EMPTY)
    private val skinState = MutableStateFlow(SkinColor.EMPTY)
    private val ratioListState = MutableStateFlow<List<RatioItem>>(emptyList())
    private val selectedRatioState = MutableStateFlow<RatioItem?>(null)

    init {
        // Each entry pairs a label with a width and height. For example, 2:3 gives 512 by 768,
        // since 512/768 = 2/3.
        ratioListState.value = listOf(
            RatioItem(
                ratio = "1:1",
                width = 512,
                height = 512,
                iconRes = R.drawable.photoedit_ic_size_1_1
            ),
            RatioItem(
                ratio = "2:3",
                width = 512,
                height = 768,
                iconRes = R.drawable.photoedit_ic_size_2_3
            ),
            RatioItem(
                ratio = "3:2",
                width = 768,
                height = 512,
                iconRes = R.drawable.photoedit_ic_size_3_2
            ),
            RatioItem(
                ratio = "3:4",
                width = 512,
                height = 640,
                iconRes = R.drawable.photoedit_ic_size_3_4
            ),
            RatioItem(
                ratio = "4:3",
                width = 640,
                height = 512,
                iconRes = R.drawable.photoedit_ic_size_4_3
            ),
            RatioItem(
                ratio = "9:16",
                width = 512,
                height = 896,
                iconRes = R.drawable.photoedit_ic_size_9_16
            )
        )
        // Select first ratio by default
        selectedRatioState.value = ratioListState.value[0]
    }


    fun ratioListFlow(): StateFlow<List<RatioItem>> {
        return ratioListState.asStateFlow()
    }

    fun selectGender(gender: Gender) {
        viewModelScope.launch {
            genderState.emit(gender)
        }
    }

    fun selectedRatioFlow(): StateFlow<RatioItem?> {
        return selectedRatioState.asStateFlow()
    }

    fun selectSkinColor(skin: SkinColor) {
        viewModelScope.launch {
            skinState.emit(skin)
        }
    }

    /**
     * Accepts any RatioItem, not only those in ratioListState; the choice is not checked against
     * the list.
     */
    fun selectRatio(ratio: RatioItem) {
        viewModelScope.launch {
            selectedRatioState.emit(ratio)
        }
    }

    /**
     * Read-only views let the screen observe state while only the select methods can change it.
     */
    fun genderFlow(): StateFlow<Gender> {
        return genderState.asStateFlow()
    }

    fun skinColorFlow(): StateFlow<SkinColor> {
        return skinState.asStateFlow()
    }
}
