/*
 * Holds the adjust panel's editing state: one nullable value per tonal control, a per-hue HSL map,
 * the selected hue, and the menu item on screen. Each update method writes its flow inside
 * viewModelScope and then runs its optional callback. `adjustments` merges the nine scalar flows
 * and the HSL map into a single AdjustState for observers. HSL edits go to a working map that
 * saveHslAdjustments snapshots and restoreHslAdjustments rolls back to. saveImage renders the
 * photo through a filter on the IO dispatcher and writes a PNG into the cache directory.
 */
package com.bramerel.sitcker.editor.ui.adjust.viewmodel

import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.sitcker.editor.ui.adjust.model.AdjustItem
import com.bramerel.sitcker.editor.ui.adjust.model.AdjustMenu
import com.bramerel.sitcker.editor.ui.adjust.model.AdjustResult as AdjustState
import com.bramerel.sitcker.editor.ui.filter.FilterRenderer
import com.bramerel.sticker.editor.base.utils.BitmapUtils
import java.io.File
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bramerel.sitcker.editor.ui.adjust.model.HslAdjust as HslAdjustment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import selletra.AdjustRepository

/**
 * ViewModel for Adjust menu.
 * Manages state for brightness, saturation, contrast, HSL adjustments and menu navigation.
 */
class AdjustViewModel : ViewModel() {

    /**
     * Only read once, in init, to build the menu list.
     */
    private val adjustRepository = AdjustRepository()

    private val _menuItems = MutableStateFlow<List<AdjustItem>>(emptyList())
    val menuItems = _menuItems.asStateFlow()

    private val _currentMenuItem = MutableStateFlow<AdjustItem?>(null)
    val currentItem = _currentMenuItem.asStateFlow()

    /**
     * Assigned in init, then reassigned by setCurrentItem only when HSL is chosen, so it holds the
     * item that was showing before HSL was entered.
     */
    var lastMenuItem: AdjustItem
        private set

    /**
     * Null until first updated; passing null to the update method returns the control to that
     * state.
     */
    private val _brightness = MutableStateFlow<Float?>(null)
    val brightness = _brightness.asStateFlow()

    private val _contrast = MutableStateFlow<Float?>(null)
    val contrast = _contrast.asStateFlow()

    private val _saturation = MutableStateFlow<Float?>(null)
    val saturation = _saturation.asStateFlow()

    private val _warmth = MutableStateFlow<Float?>(null)
    val warmth = _warmth.asStateFlow()

    private val _shadow = MutableStateFlow<Float?>(null)
    val shadow = _shadow.asStateFlow()

    private val _highlight = MutableStateFlow<Float?>(null)
    val highlight = _highlight.asStateFlow()

    private val _vignette = MutableStateFlow<Float?>(null)
    val vignetteValue = _vignette.asStateFlow()

    private val _sharpen = MutableStateFlow<Float?>(null)
    val sharpen = _sharpen.asStateFlow()

    /**
     * Starts on Red; every HSL update method and resetHsl key their map entry by this value.
     */
    private val _hueColor = MutableStateFlow(HueColor.Red)
    val hueColor = _hueColor.asStateFlow()

    private val _fade = MutableStateFlow<Float?>(null)
    val fade = _fade.asStateFlow()

    /**
     * Only hues that have been edited have an entry; resetHsl removes one.
     */
    private val _hslAdjustments = MutableStateFlow<Map<HueColor, HslAdjustment>>(emptyMap())
    val hslAdjustments = _hslAdjustments.asStateFlow()

    /**
     * Snapshot taken by saveHslAdjustments, so restoreHslAdjustments can undo edits made since
     * then.
     */
    private val savedHslAdjustments = MutableStateFlow<Map<HueColor, HslAdjustment>>(emptyMap())
    val savedHslAdjustment = savedHslAdjustments.asStateFlow()

    /**
     * Nine flows exceed combine's typed overloads, so the array form is used and `parameters` is
     * indexed by position; the index mapping must follow the argument order. The result is a cold
     * flow, so each collector runs its own combine, and it emits at once because every StateFlow
     * already has a value.
     */
    val adjustments = combine(
        combine(
            _brightness, _contrast, _saturation, _warmth, _shadow, _highlight, _vignette, _sharpen, _fade
        ) { parameters ->
            AdjustState(
                brightness = parameters[0],
                contrast = parameters[1],
                saturation = parameters[2],
                warmth = parameters[3],
                shadow = parameters[4],
                highlight = parameters[5],
                vignette = parameters[6],
                sharpen = parameters[7],
                fade = parameters[8]
            )
        },
        _hslAdjustments
    ) { adjustState, hsl ->
        adjustState.copy(hueAdjustments = hsl)
    }

    init {
        val menu = adjustRepository.getItems()
        _menuItems.value = menu
        // first() throws on an empty menu list, so the repository must supply at least one item.
        _currentMenuItem.value = menu.first()
        lastMenuItem = menu.first()
    }

    /**
     * Update brightness value.
     */
    fun updateBrightness(value: Float?, callback: (() -> Unit)? = null) {
        // viewModelScope runs on the main dispatcher, and the callback is invoked after the value
        // is set, so it sees the new value; the other scalar updates follow the same pattern.
        viewModelScope.launch {
            _brightness.value = value
            callback?.invoke()
        }
    }

    /**
     * Update contrast value.
     */
    fun updateContrast(value: Float?, callback: (() -> Unit)? = null) {
        viewModelScope.launch {
            _contrast.value = value
            callback?.invoke()
        }
    }

    /**
     * Update saturation value.
     */
    fun updateSaturation(value: Float?, callback: (() -> Unit)? = null) {
        viewModelScope.launch {
            _saturation.value = value
            callback?.invoke()
        }
    }

    /**
     * Update warmth (temperature) value.
     */
    fun updateWarmth(value: Float?, callback: (() -> Unit)? = null) {
        viewModelScope.launch {
            _warmth.value = value
            callback?.invoke()
        }
    }

    /**
     * Update shadow value.
     */
    fun updateShadow(value: Float?, callback: (() -> Unit)? = null) {
        viewModelScope.launch {
            _shadow.value = value
            callback?.invoke()
        }
    }

    /**
     * Update highlight value.
     */
    fun updateHighlight(value: Float?, callback: (() -> Unit)? = null) {
        viewModelScope.launch {
            _highlight.value = value
            callback?.invoke()
        }
    }

    /**
     * Update vignette value.
     */
    fun updateVignette(value: Float?, callback: (() -> Unit)? = null) {
        viewModelScope.launch {
            _vignette.value = value
            callback?.invoke()
        }
    }

    /**
     * Update sharpen value.
     */
    fun updateSharpen(value: Float?, callback: (() -> Unit)? = null) {
        viewModelScope.launch {
            _sharpen.value = value
            callback?.invoke()
        }
    }

    /**
     * Update fade value.
     */
    fun updateFade(value: Float?, callback: (() -> Unit)? = null) {
        viewModelScope.launch {
            _fade.value = value
            callback?.invoke()
        }
    }

    /**
     * Update lightness for selected hue color.
     */
    fun updateLightnessHsl(value: Float?, callback: (() -> Unit)? = null) {
        // Copies the map, replaces the selected hue's entry with a copy that changes one field,
        // and installs the new map so the StateFlow emits. Example: selected Green, empty map,
        // value 0.4 gives {Green: HslAdjustment(lightness = 0.4)}, with its other fields at their
        // defaults.
        viewModelScope.launch {
            val colorKey = _hueColor.value
            val map = _hslAdjustments.value.toMutableMap()
            val current = map[colorKey] ?: HslAdjustment()
            map[colorKey] = current.copy(lightness = value)
            _hslAdjustments.value = map
            callback?.invoke()
        }
    }

    /**
     * Update saturation for selected hue color.
     */
    fun updateSaturationHsl(value: Float?, callback: (() -> Unit)? = null) {
        // Same copy-and-replace as lightness, but only the saturation field of the selected hue
        // changes.
        viewModelScope.launch {
            val colorKey = _hueColor.value
            val map = _hslAdjustments.value.toMutableMap()
            val current = map[colorKey] ?: HslAdjustment()
            map[colorKey] = current.copy(saturation = value)
            _hslAdjustments.value = map
            callback?.invoke()
        }
    }

    /**
     * Update hue for selected color.
     */
    fun updateHue(value: Float?, callback: (() -> Unit)? = null) {
        // Same pattern again, changing only the hue field of the selected hue's entry.
        viewModelScope.launch {
            val colorKey = _hueColor.value
            val map = _hslAdjustments.value.toMutableMap()
            val current = map[colorKey] ?: HslAdjustment()
            map[colorKey] = current.copy(hue = value)
            _hslAdjustments.value = map
            callback?.invoke()
        }
    }

    /**
     * Update selected hue color.
     */
    fun selectHueColor(color: HueColor) {
        viewModelScope.launch {
            _hueColor.value = color
        }
    }

    /**
     * Update current menu item; when switching to HSL, remember the previous item.
     */
    fun setCurrentItem(item: AdjustItem) {
        // runCatching absorbs the exception first() throws on an empty menu, so the current item
        // is still set at the end.
        viewModelScope.launch {
            runCatching {
                if (item.menu == AdjustMenu.HSL) {
                    lastMenuItem = _currentMenuItem.value ?: _menuItems.value.first()
                }
            }
            _currentMenuItem.value = item
        }
    }

    /**
     * Save HSL adjustments.
     */
    /** The item HSL was entered from; leaving the HSL panel returns to it. */
    fun editingItem(): AdjustItem = lastMenuItem

    /** Keeps the HSL changes made in the panel. */
    fun commitHsl() = saveHslAdjustments()

    /** Makes the menu entry of [menu] the current item. */
    fun selectMenu(menu: AdjustMenu) {
        // If no item carries that menu, nothing changes.
        _menuItems.value.firstOrNull { it.menu == menu }?.let { setCurrentItem(it) }
    }

    /**
     * Renders the photo at [path] through [filter], the preview's filter group, on the CPU and
     * saves it as a PNG in the cache. Null when the photo cannot be read.
     */
    suspend fun saveImage(context: Context, path: String?, filter: GPUImageFilter?): String? =
        withContext(Dispatchers.IO) {
            // A null path, or a file BitmapFactory cannot decode, ends the call with null before
            // anything is written.
            val source = path?.let { BitmapFactory.decodeFile(it) } ?: return@withContext null
            // Without a filter, the decoded bitmap is saved unchanged.
            val result = if (filter == null) source else FilterRenderer.render(source, filter)
            // Named after the current time in milliseconds, so two saves within the same
            // millisecond target the same file.
            val file = File(context.cacheDir, "${System.currentTimeMillis()}.png")
            BitmapUtils.saveBitmap(result, 100, file)
            file.absolutePath
        }

    fun saveHslAdjustments() {
        // Edits always install a new map rather than mutating the old one, so sharing the
        // reference keeps the snapshot fixed.
        savedHslAdjustments.value = _hslAdjustments.value
    }

    /**
     * Restore saved HSL adjustments.
     */
    fun restoreHslAdjustments() {
        // The snapshot starts empty, so restoring before any save clears all HSL edits.
        _hslAdjustments.value = savedHslAdjustments.value
    }

    /**
     * Remove HSL adjustment for current color.
     */
    fun resetHsl() {
        // Only the selected hue's entry is dropped and other hues keep theirs. Unlike the update
        // methods, this runs directly on the caller's thread rather than in a coroutine.
        val map = _hslAdjustments.value.toMutableMap()
        map.remove(_hueColor.value)
        _hslAdjustments.value = map
    }
}
