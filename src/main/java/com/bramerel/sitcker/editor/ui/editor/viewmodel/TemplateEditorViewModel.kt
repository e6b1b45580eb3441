/*
 * Holds the editor screen's state as StateFlows. Menu, colour, size and brush lists are loaded
 * once in init, and material category lists are fetched on demand. It also keeps the current
 * canvas size, background and painter colour, plus undo and redo stacks of EditAction values. Edit
 * callbacks push an action onto the undo stack and clear the redo stack, while popping moves an
 * action between the two stacks. A VIP observer registered forever in init sets the selectable
 * count and is removed in onCleared.
 */
package com.bramerel.sitcker.editor.ui.editor.viewmodel

import isis.BitmapPairChange as BackgroundChangeAction
import isis.BorderChange as BorderChangeAction
import isis.EditAction
import isis.LayerAdded as LayerAddAction
import isis.LayerRemoved as LayerDeleteAction
import isis.LayerItemChange as LayerReplaceAction
import isis.LayoutChange as LayoutChangeAction
import isis.SizeChange as SizeChangeAction
import android.graphics.Bitmap
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.huantansheng.easyphotos.models.puzzle.PuzzleLayout
import com.bramerel.cache.storage.StorageManager as KvStore
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.Resource
import com.bramerel.sitcker.editor.common.Status
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.editor.adapter.MenuType
import com.bramerel.sitcker.editor.ui.editor.model.ImageSize as CanvasSize
import com.bramerel.sitcker.editor.ui.editor.model.BrushStyle as EditorItem
import com.bramerel.sitcker.editor.ui.editor.model.LayerItem
import com.bramerel.sitcker.editor.ui.editor.model.StickerMenuItem as LayerOption
import com.bramerel.sitcker.editor.ui.editor.model.ColorSwatch as PainterColor
import com.bramerel.sitcker.editor.ui.editor.model.CanvasMenuItem as ToolItem
import com.bramerel.sitcker.editor.ui.template.model.MaterialCategory
import com.bramerel.sitcker.editor.ui.template.repository.MaterialRepository
import com.bramerel.sitcker.editor.utils.WorkFolders as StorageDirs
import com.bramerel.sticker.editor.base.app.BaseApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import norlenor.MenuData as TemplateDataProvider
import java.io.File

class TemplateEditorViewModel : ViewModel() {
    /**
     * Starts at 10 and is only changed by the VIP observer, which sets Int.MAX_VALUE while the
     * flag is true.
     */
    private val selectableCountState = MutableStateFlow(10)
    val selectableCount = selectableCountState.asStateFlow()
    private val menuTypeState = MutableStateFlow(MenuType.NONE)
    val menuType = menuTypeState.asStateFlow()
    private val toolListState = MutableStateFlow<List<ToolItem>>(emptyList())
    val toolList = toolListState.asStateFlow()
    private val layerListState = MutableStateFlow<List<LayerOption>>(emptyList())
    val layerList = layerListState.asStateFlow()
    private val undoListState = MutableStateFlow<List<EditAction>>(emptyList())
    val undoFlow: StateFlow<List<EditAction>> = undoListState.asStateFlow()
    private val redoListState = MutableStateFlow<List<EditAction>>(emptyList())
    val redoFlow: StateFlow<List<EditAction>> = redoListState.asStateFlow()
    private val colorListState = MutableStateFlow<List<Int>>(emptyList())
    val colorList = colorListState.asStateFlow()
    /**
     * The first element is a String paired with the background bitmap, and null means no
     * background is set.
     */
    private val backgroundState =
        MutableStateFlow<Pair<String, Bitmap>?>(null)
    val backgroundFlow = backgroundState.asStateFlow()
    private val sizeListState = MutableStateFlow<List<CanvasSize>>(emptyList())
    val sizeListFlow = sizeListState.asStateFlow()
    private val sizeState = MutableStateFlow<CanvasSize?>(null)
    val size = sizeState.asStateFlow()
    /**
     * Each category state starts as loading and keeps that value until a fetch emits.
     */
    private val backgroundCategoryState =
        MutableStateFlow(Resource.loading<List<MaterialCategory>>())
    val backgroundCategory = backgroundCategoryState.asStateFlow()
    private val stickerCategoryState =
        MutableStateFlow(Resource.loading<List<MaterialCategory>>())
    val stickerCategory = stickerCategoryState.asStateFlow()
    private val hairStyleCategoryState =
        MutableStateFlow(Resource.loading<List<MaterialCategory>>())
    val hairStyleCategory = hairStyleCategoryState.asStateFlow()
    private val apparelCategoryState =
        MutableStateFlow(Resource.loading<List<MaterialCategory>>())
    val apparelCategory = apparelCategoryState.asStateFlow()
    private val painterColorListState = MutableStateFlow<List<PainterColor>>(emptyList())
    val painterColorList = painterColorListState.asStateFlow()
    private val painterColorState = MutableStateFlow<PainterColor?>(null)
    val painterColor = painterColorState.asStateFlow()
    private val editorItemsState =
        MutableStateFlow<List<EditorItem>>(emptyList())
    val editorItems = editorItemsState.asStateFlow()

    private val materialRepository = MaterialRepository()

    private val templateData = TemplateDataProvider()

    /**
     * Kept as a field so the same instance passed to observeForever can be removed in onCleared,
     * since an observeForever registration is not tied to any lifecycle.
     */
    private val vipObserver: Observer<Boolean>

    /**
     * Requests category 0 and re-wraps a success as Resource.success of its data. A success with
     * null data emits nothing, so the state keeps its previous value, for example loading.
     */
    fun fetchBackgroundCategory() {
        viewModelScope.launch {
            materialRepository.fetchMaterialCategory(0)
                .collect {
                    if (it.status == Status.SUCCESS) {
                        it.data
                            ?.let { categories ->
                                backgroundCategoryState.emit(
                                    Resource.success(
                                        categories
                                    )
                                )
                            }
                    } else {
                        backgroundCategoryState.emit(it)
                    }
                }
        }
    }

    /**
     * Requests category 4 and forwards every emitted Resource unchanged, including a success whose
     * data is null.
     */
    fun fetchHairStyleCategory() {
        viewModelScope.launch {
            materialRepository.fetchMaterialCategory(4)
                .collect {
                    hairStyleCategoryState.emit(it)
                }
        }
    }

    /**
     * Requests category 5 and forwards every emitted Resource unchanged.
     */
    fun fetchApparelCategory() {
        viewModelScope.launch {
            materialRepository.fetchMaterialCategory(5)
                .collect {
                    apparelCategoryState.emit(it)
                }
        }
    }

    /**
     * Requests category 1 and forwards every emitted Resource unchanged.
     */
    fun fetchStickerCategory() {
        viewModelScope.launch {
            materialRepository.fetchMaterialCategory(1)
                .collect {
                    stickerCategoryState.emit(it)
                }
        }
    }

    init {
        // No limit while the VIP flag is set, 10 otherwise
        vipObserver = Observer {
            viewModelScope.launch {
                selectableCountState.emit(if (it) Int.MAX_VALUE else 10)
            }
        }
        // Assigned synchronously through value, so these lists are already set when the screen
        // first collects them.
        toolListState.value = templateData.getCanvasMenuItems()
        layerListState.value = templateData.getStickerMenuItems()
        painterColorListState.value = templateData.getColorSwatches()
        editorItemsState.value = templateData.getBrushStyles()

        // The background colour choices are the ints of a resource array, not data from
        // TemplateDataProvider.
        val colors =
            BaseApplication.appContext.resources.getIntArray(R.array.canvas_background_colors)
        colorListState.value = colors.toList()
        sizeListState.value = templateData.getSizePresets()
        // LiveData passes its current value to a new observer if it has one, so the count can
        // switch to unlimited right after registration.
        VipInfoManager.vipLiveData.observeForever(vipObserver)
    }

    /**
     * Appends to the end of the redo stack, so the most recently undone action is popped first.
     */
    fun addRedoAction(action: EditAction) {
        viewModelScope.launch {
            redoListState.emit(redoListState.value + action)
        }
    }

    /**
     * Any new edit invalidates the redo history. For example, undo [A, B] and redo [C] followed by
     * adding D gives undo [A, B, D] and redo [].
     */
    fun addUndoAction(action: EditAction) {
        viewModelScope.launch {
            undoListState.emit(undoListState.value + action)
            redoListState.value = emptyList()
        }
    }

    /**
     * Reads the stack synchronously and returns the last action at once, while the shortened list
     * and the redo push are emitted from launched coroutines. For example, undo [A, B] returns B
     * and leaves undo [A] and redo [B]. An empty stack returns null and changes nothing.
     */
    fun popUndoAction(): EditAction? {
        val undoList = undoListState.value
        if (undoList.isNotEmpty()) {
            val list = undoList.toMutableList()
            val action = list.removeLast()
            viewModelScope.launch {
                undoListState.emit(list)
            }
            addRedoAction(action)
            return action
        }
        return null;
    }

    /**
     * Returns true only the first time. The stored flag defaults to true and is written as false
     * on that first read, so every later call returns false.
     */
    fun shouldShowExportGuide(): Boolean {
        val value = KvStore.getBoolean("sp_key_export_guide", true)
        if (value) {
            KvStore.put("sp_key_export_guide", false)
        }
        return value
    }

    /**
     * Pushes straight onto the undo list instead of calling addUndoAction, which would clear the
     * remaining redo steps. For example, redo [C, B] and undo [A] returns B and leaves redo [C]
     * and undo [A, B].
     */
    fun popRedoAction(): EditAction? {
        val redoList = redoListState.value
        if (redoList.isNotEmpty()) {
            val list = redoList.toMutableList()
            val action = list.removeLast()
            viewModelScope.launch {
                redoListState.emit(list)
                undoListState.emit(undoListState.value + action)
            }
            return action
        }
        return null;
    }

    fun selectMenuType(type: MenuType) {
        viewModelScope.launch {
            menuTypeState.emit(type)
        }
    }

    /**
     * Only records the old and new items for undo when addUndo is true, because no layer list is
     * held in this class.
     */
    fun onLayerReplace(
        oldLayerItem: LayerItem,
        newLayerItem: LayerItem,
        addUndo: Boolean
    ) {
        viewModelScope.launch {
            if (addUndo) {
                addUndoAction(LayerReplaceAction(oldLayerItem, newLayerItem))
            }
        }
    }

    /**
     * Replaces the size presets loaded in init with the getSizeOptions list.
     */
    fun useSecondarySizeList() {
        sizeListState.value = templateData.getSizeOptions()
    }

    /**
     * The action captures sizeState before the emit below, so it stores the previous size as old.
     * Reversing the two steps would record the new size as both old and new. Null is allowed on
     * either side.
     */
    fun updateSize(size: CanvasSize?, addUndo: Boolean = true) {
        viewModelScope.launch {
            if (addUndo) {
                addUndoAction(SizeChangeAction(sizeState.value, size))
            }
            sizeState.emit(size)
        }
    }

    /**
     * As in updateSize, the current background is read into the action before the new one is
     * emitted.
     */
    fun updateBackground(background: Pair<String, Bitmap>?, addUndo: Boolean = true) {
        viewModelScope.launch {
            if (addUndo) {
                addUndoAction(BackgroundChangeAction(backgroundState.value, background))
            }
            backgroundState.emit(background)
        }
    }

    /**
     * Has no addUndo flag, so every layout change is recorded.
     */
    fun onLayoutChange(
        oldlayout: PuzzleLayout,
        newlayout: PuzzleLayout
    ) {
        viewModelScope.launch {
            addUndoAction(LayoutChangeAction(oldlayout, newlayout))
        }
    }

    /**
     * Padding and radian changes are stored together in one action, so a single undo step reverts
     * both.
     */
    fun onBorderChange(
        odlPadding: Float, newPadding: Float,
        oldRadian: Float, newRadian: Float
    ) {
        viewModelScope.launch {
            addUndoAction(BorderChangeAction(odlPadding, newPadding, oldRadian, newRadian))
        }
    }

    /**
     * Records the added item only when addUndo is true.
     */
    fun onLayerAdded(layerItem: LayerItem, addUndo: Boolean) {
        viewModelScope.launch {
            if (addUndo) {
                addUndoAction(LayerAddAction(layerItem))
            }
        }
    }

    /**
     * Records the deleted item only when addUndo is true.
     */
    fun onLayerDeleted(layerItem: LayerItem, addUndo: Boolean) {
        viewModelScope.launch {
            if (addUndo) {
                addUndoAction(LayerDeleteAction(layerItem))
            }
        }
    }

    /**
     * Painter colour changes are never added to the undo stack.
     */
    fun updatePainterColor(painterColor: PainterColor?) {
        viewModelScope.launch {
            painterColorState.emit(painterColor)
        }
    }

    override fun onCleared() {
        VipInfoManager.vipLiveData.removeObserver(vipObserver)
        super.onCleared()
    }

    /**
     * Stickers are fetched for every source, and PUZZLE stops there. Each call launches new
     * collectors, so calling it twice collects each repository flow twice.
     */
    fun fetchCategories(source: Source) {
        fetchStickerCategory()
        if (source == Source.PUZZLE) {
            return
        }
        fetchBackgroundCategory()
        fetchHairStyleCategory()
        fetchApparelCategory()
    }

    /**
     * The when has no else branch, so as an expression it must cover every Source value. A new
     * Source value fails to compile until it is mapped here.
     */
    fun getOutputDir(source: Source): File {
        return when (source) {
            // These seven sources all share the default directory, and each remaining source gets
            // its own named feature directory.
            Source.TEMPLATE, Source.EDIT, Source.CUTOUT, Source.CUTOUT_BAR,
            Source.HAIR_STYLE, Source.FILTER, Source.ERASER,
            -> StorageDirs.defaultDir()

            Source.ART_STYLE -> StorageDirs.featureDir("artStyle")
            Source.ENHANCER -> StorageDirs.featureDir("enhancer")
            Source.OLD_AGE -> StorageDirs.featureDir("oldAge")
            Source.PUZZLE -> StorageDirs.featureDir("collage")
            Source.AI_HAIR -> StorageDirs.featureDir("hairSalon")
            Source.AI_PHOTO -> StorageDirs.featureDir("aiPhoto")
            Source.AI_BABY -> StorageDirs.featureDir("ai_baby")
        }
    }
}
