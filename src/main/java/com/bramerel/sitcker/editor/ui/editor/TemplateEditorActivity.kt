/*
 * Builds the editing screen from its launch extras: a collage of photos in the puzzle view, or a
 * template or single photo placed as stickers on the sticker view, with tool sheets and undo and
 * redo around it. initData waits for the canvas layout and then calls openCanvas, so sizes are
 * known before anything is placed. Every sticker passes through the five-argument addSticker,
 * which stores it in stickerStore by id and reports it to the view model; undo and redo pop
 * recorded EditAction values from the view model and applyAction replays them against
 * stickerStore. The tool sheets are shown one at a time through showSheet and hideAllSheets.
 * Export renders the canvas with ExportBitmapRenderer, writes it to the cache and the works
 * folder, and opens the result screen with the saved file's size.
 */
package com.bramerel.sitcker.editor.ui.editor

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.bramerel.sitcker.editor.ui.editor.adapter.BackgroundPagerAdapter
import com.bramerel.sitcker.editor.ui.editor.adapter.ElementAdapter
import com.bramerel.sitcker.editor.ui.editor.adapter.MaterialPagerAdapter
import com.bramerel.sitcker.editor.ui.editor.adapter.MenuAdapter
import com.bramerel.sitcker.editor.ui.editor.adapter.MenuType
import com.bramerel.sitcker.editor.ui.editor.adapter.MoveCallback
import com.bramerel.sitcker.editor.ui.editor.adapter.OptionAdapter
import com.bramerel.sitcker.editor.ui.editor.adapter.PuzzleLayoutAdapter
import com.bramerel.sitcker.editor.ui.editor.adapter.StickerMenuAdapter
import com.bramerel.sitcker.editor.ui.editor.adapter.StyleAdapter
import com.bramerel.sitcker.editor.ui.editor.dialog.TextInputDialog
import com.bramerel.sitcker.editor.ui.editor.model.CanvasMenu
import com.bramerel.sitcker.editor.ui.editor.model.CanvasMenuItem
import com.bramerel.sitcker.editor.ui.editor.model.LayerItem
import com.bramerel.sitcker.editor.ui.editor.model.LayerSnapshot
import com.bramerel.sitcker.editor.ui.editor.model.StickerMenu
import com.bramerel.sitcker.editor.ui.editor.model.StickerMenuItem
import com.bramerel.sitcker.editor.ui.editor.viewmodel.TemplateEditorViewModel
import com.bramerel.sitcker.editor.ui.adjust.AdjustActivity
import com.bramerel.sitcker.editor.ui.eraser.EraserActivity
import com.bramerel.sitcker.editor.ui.filter.FilterActivity
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.huantansheng.easyphotos.models.puzzle.PuzzleLayout
import com.huantansheng.easyphotos.models.puzzle.PuzzleUtils
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker
import isis.BitmapPairChange
import isis.BorderChange
import isis.EditAction
import isis.LayerAdded
import isis.LayerItemChange
import isis.LayerRemoved
import isis.LayerSnapshotChange
import isis.LayoutChange
import isis.SizeChange
import isis.StickerMove
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import databinding.TemplateEditorBinding
import java.io.File
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * The template editor: a canvas opened from a template (its layers placed as stickers, its ratio)
 * or from photos (one photo as a sticker, or 2-9 photos in a collage layout), the canvas tools
 * (layers, backgrounds, hairstyle, apparel, stickers, text, add photo, size, doodle, border,
 * layouts), the sticker tools, undo and redo of every recorded edit, and the export that opens
 * the canvas result.
 */
class TemplateEditorActivity : BaseViewBindingActivity<TemplateEditorBinding>() {

    /**
     * Scoped to this activity, so the sizes, background, layer limit and undo history survive
     * configuration changes.
     */
    val viewModel: TemplateEditorViewModel by viewModels()

    /** The helpers written against the template view model read it under this name. */
    val templateViewModelOf: TemplateEditorViewModel get() = viewModel

    /**
     * Read lazily because the launch intent is only available once the activity is attached. A
     * missing extra gives a blank path, and addTemplateStickers adds no photo for a blank path.
     */
    val path: String by lazy { intent.getStringExtra(EXTRA_PATH).orEmpty() }
    /**
     * Empty when the activity was started for a single photo. Its size picks the collage layouts
     * offered and the first layout opened.
     */
    val paths: List<String> by lazy { intent.getStringArrayListExtra(EXTRA_PATHS).orEmpty() }
    val originalPath: String? by lazy { intent.getStringExtra(EXTRA_ORIGINAL_PATH) }
    /**
     * Null for a photo opened without a template and for collages. openCanvas then places stickers
     * from an empty PictureTemplate.
     */
    val template: PictureTemplate? by lazy {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra(EXTRA_TEMPLATE) as? PictureTemplate
    }
    /**
     * A missing extra, or one that is not a Source, falls back to Source.EDIT. Many branches below
     * compare against Source.PUZZLE.
     */
    val source: Source by lazy {
        intent.getSerializableExtra(EXTRA_SOURCE) as? Source ?: Source.EDIT
    }
    val sourceOf: Source get() = source

    /** The source the crop screen is started with. */
    val cropConfig: Source get() = source

    /** A fresh id for every new sticker. */
    val stickerId: String get() = UUID.randomUUID().toString()

    /**
     * Adapters that read source, paths or the activity are lazy; the plain ones need nothing from
     * the intent.
     */
    val canvasMenuAdapter = MenuAdapter()
    val stickerMenuAdapter by lazy { StickerMenuAdapter(source) }
    val elementAdapter = ElementAdapter()
    /**
     * The number arguments are passed through to MaterialPagerAdapter as they are; each pager gets
     * its own value.
     */
    val backgroundAdapterOf by lazy { MaterialPagerAdapter(this, 0, true) }
    /** A collage's background panel offers colour and gradient pages instead of server materials. */
    val backgroundTypesAdapter by lazy { BackgroundPagerAdapter(this).apply { setTypes(BackgroundType.values().toList()) } }
    val sizeAdapter = OptionAdapter()
    val stickerAdapterOf by lazy { MaterialPagerAdapter(this, 1) }
    val hairStyleAdapterOf by lazy { MaterialPagerAdapter(this, 4) }
    val categoryPagerAdapter by lazy { MaterialPagerAdapter(this, 5) }
    /**
     * Built for the photo count, so the layouts shown match the number of collage pieces.
     */
    val puzzleLayoutAdapter by lazy { PuzzleLayoutAdapter(paths.size) }
    val colorAdapter by lazy { PainterColorAdapterFactory() }
    val painterStyleAdapter = StyleAdapter()

    /** Every sticker made in this screen by id, so undo and redo can bring removed ones back. */
    private val stickerStore = mutableMapOf<String, Sticker>()
    /**
     * The hold-to-nudge coroutine that is running. It is shared by all four nudge buttons, so
     * pressing any button cancels the previous one.
     */
    private var nudgeJob: Job? = null
    /**
     * Set by showSheet and cleared by hideAllSheets.
     */
    private var openSheet: CardView? = null

    /** Crop result ("result") replaces the current sticker's or collage piece's image. */
    val cropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled screen, or one that returns no data, leaves the image unchanged.
            if (it.resultCode == RESULT_OK) it.data?.let { data -> onEditedImage(data) }
        }

    /** Cutout, eraser, filter and adjust results come back under their own keys. */
    val editLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Shares onEditedImage with the crop launcher, which tries each result key in turn.
            if (it.resultCode == RESULT_OK) it.data?.let { data -> onEditedImage(data) }
        }

    /**
     * A null uri (picker dismissed) or an undecodable image adds nothing. Decoding runs on the IO
     * dispatcher through decodeUri.
     */
    val addPhotoLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { lifecycleScope.launch { decodeUri(it)?.let { bitmap -> addPhoto(bitmap) } } }
        }

    val replaceLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                // The picked image goes through replaceCurrent, so it replaces either the selected
                // collage piece or the current sticker.
                lifecycleScope.launch { decodeUri(it)?.let { bitmap -> replaceCurrent(BitmapDrawable(resources, bitmap)) } }
            }
        }

    override fun inflateBinding(): TemplateEditorBinding = TemplateEditorBinding.inflate(LayoutInflater.from(this))

    /**
     * Starts with every sheet, the sticker menu and the doodle layer hidden. The collage view is
     * shown only for puzzle sources.
     */
    override fun initUI() {
        hideAllSheets()
        binding.stickerMenuBar.visibility = View.GONE
        binding.freeDrawView.visibility = View.GONE
        binding.puzzleView.visibility = if (source == Source.PUZZLE) View.VISIBLE else View.GONE

        binding.menuBar.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.menuBar.adapter = canvasMenuAdapter
        canvasMenuAdapter.setOnItemClickListener { onCanvasMenu(it) }

        binding.stickerMenuRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.stickerMenuRecyclerView.adapter = stickerMenuAdapter
        // The sticker menu is seeded once with the view model's layerList value at this moment.
        stickerMenuAdapter.setItems(viewModel.layerList.value)
        stickerMenuAdapter.setOnItemClickListener { item, type -> onStickerMenu(item, type) }
        // Clearing the current sticker fires onStickerSelected(null), and showStickerMenu then
        // hides the menu bar.
        binding.stickerMenuBack.setOnClickListener { binding.stickerView.currentSticker = null }
        // A tapped collage piece opens the piece menu (replace, crop, ...); a tap outside every piece closes it.
        binding.puzzleView.setOnClickListener {
            // A negative selectedIndex means the tap hit no piece.
            binding.stickerMenuBar.visibility = if (binding.puzzleView.selectedIndex >= 0) View.VISIBLE else View.GONE
            stickerMenuAdapter.updateMenu(MenuType.PUZZLE, binding.puzzleView.selectedPieceDrawable)
        }

        // The view reports selection changes and finished drags here.
        binding.stickerView.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerSelected(sticker: Sticker?) = showStickerMenu(sticker)
            override fun onStickerDragFinished(sticker: Sticker, dx: Float, dy: Float) {
                // The drag's total offset is recorded, so undo translates by the negated offset.
                // For example, dx=40, dy=-10 is undone with -40, 10.
                viewModel.addUndoAction(StickerMove(sticker, dx, dy))
            }
        })

        initLayersPanel()
        initPanels()

        binding.back.setOnClickListener { finish() }
        binding.undo.setOnClickListener { undo() }
        binding.redo.setOnClickListener { redo() }
        // export suspends for the file writes, so it runs in lifecycleScope and is cancelled if
        // the activity is destroyed.
        binding.export.setOnClickListener { lifecycleScope.launch { export() } }

        // The key must match the tag that onCanvasMenu gives the TextInputDialog. With no text
        // sticker selected, current is null and the handler gets null.
        supportFragmentManager.setFragmentResultListener("text_input", this) { key, result ->
            val current = binding.stickerView.currentSticker as? TextSticker
            TextDialogResult(current, this).invoke(key, result)
        }
    }

    /**
     * Categories are requested before the collectors start, so results arriving later are still
     * picked up by the flows.
     */
    override fun initData() {
        viewModel.fetchCategories(source)
        // The secondary size list has to be chosen before the first size is read from
        // sizeListFlow.
        if (source == Source.PUZZLE) viewModel.useSecondarySizeList()
        // The first size keeps the template's ratio, or the photo's own.
        viewModel.updateSize(viewModel.sizeListFlow.value.firstOrNull(), false)
        lifecycleScope.launch {
            // These collectors run while the screen is at least STARTED. They are cancelled on
            // stop and started again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { launchCanvasMenus() }
                launch { collectBackground() }
                launch { collectCanvasSize() }
                launch { viewModel.selectableCount.collect(LayersLimitCollector(this@TemplateEditorActivity)) }
                launch { collectBackgroundCategories(this@TemplateEditorActivity) }
                launch { viewModel.sizeListFlow.collect { sizeAdapter.submitList(it) } }
                // Hairstyle and tab categories are collected only outside puzzle mode, which has
                // no such panels.
                if (source != Source.PUZZLE) {
                    launch { collectHairStyleCategories(this@TemplateEditorActivity) }
                    launch { launchTabCategories(this) }
                }
                launch { collectStickerCategories(this@TemplateEditorActivity) }
                launch { collectSwatches(this@TemplateEditorActivity) }
                launch { collectSelectedColor(this@TemplateEditorActivity) }
                launch { collectPaintOptions(this@TemplateEditorActivity) }
            }
        }
        // Runs outside repeatOnLifecycle, so the canvas is filled once per activity instance and
        // not again on each start.
        lifecycleScope.launch { awaitCanvasLayout(); openCanvas() }
        if (viewModel.shouldShowExportGuide()) {
            binding.exportGuide.visibility = View.VISIBLE
        }
    }

    /** Waits until the canvas has been laid out at its ratio. */
    private suspend fun awaitCanvasLayout() = suspendCancellableCoroutine<Unit> { cont ->
        binding.stickerView.post { binding.stickerView.doOnLayout { if (cont.isActive) cont.resume(Unit) } }
    }

    /** Places the template's layers and the photo, or the collage photos in their first layout. */
    suspend fun openCanvas() {
        // In puzzle mode no stickers are placed from the template. Photos that fail to decode are
        // dropped by mapNotNull, so fewer pieces than paths may be added.
        if (source == Source.PUZZLE) {
            // Decoded on the IO dispatcher at full size, with no sampling.
            val bitmaps = withContext(Dispatchers.IO) { paths.mapNotNull { BitmapFactory.decodeFile(it) } }
            // The layout list is indexed by photo count. The first entry is the default and can be
            // changed later from the layouts sheet.
            binding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayouts(paths.size).first())
            binding.puzzleView.addPieces(bitmaps)
            return
        }
        // setCurrent=true, so each placed sticker becomes the current one in turn. The laid-out
        // view size is the target canvas size.
        addTemplateStickers(
            template ?: PictureTemplate(),
            true,
            binding.stickerView.width.toFloat(),
            binding.stickerView.height.toFloat()
        )
    }

    /** Canvas tools open their panel; text opens the text dialog, add photo the picker. */
    private fun onCanvasMenu(item: CanvasMenuItem) {
        // Every canvas tool starts with nothing selected, which also hides the sticker menu.
        binding.stickerView.currentSticker = null
        when (item.menu) {
            CanvasMenu.Layers -> { refreshLayerList(); showSheet(binding.layersBottomSheet) }
            CanvasMenu.Backgrounds -> showSheet(binding.backgroundBottomSheet)
            CanvasMenu.Hairstyle -> showSheet(binding.hairStyleBottomSheet)
            CanvasMenu.Apparel -> showSheet(binding.apparelBottomSheet)
            CanvasMenu.Sticker -> showSheet(binding.stickerBottomSheet)
            // The result comes back through the "text_input" fragment result listener in initUI.
            CanvasMenu.Text -> TextInputDialog.newInstance().show(supportFragmentManager, "text_input")
            // The MIME filter limits the picker to images.
            CanvasMenu.AddPhoto -> addPhotoLauncher.launch("image/*")
            CanvasMenu.Size -> showSheet(binding.resizeBottomSheet)
            // The free-draw layer is shown only while doodling. commitDoodle or the close button
            // hides it again.
            CanvasMenu.Doodle -> {
                binding.freeDrawView.visibility = View.VISIBLE
                showSheet(binding.doodleBottomSheet)
            }
            CanvasMenu.Border -> showSheet(binding.borderBottomSheet)
            CanvasMenu.Layouts -> showSheet(binding.puzzleLayoutBottomSheet)
        }
    }

    /** Sticker tools act on the selected sticker (or collage piece for the puzzle menu). */
    private fun onStickerMenu(item: StickerMenuItem, type: MenuType) {
        // May be null. In that case Copy, Lock and Delete do nothing, and Opacity shows 100.
        val sticker = binding.stickerView.currentSticker
        when (item.menu) {
            StickerMenu.Replace -> replaceLauncher.launch("image/*")
            // saveCurrent returns null when no bitmap image is selected, and then no screen is
            // opened. All edit screens answer through editLauncher.
            StickerMenu.Cutout -> saveCurrent()?.let { editLauncher.launch(CutoutActivity.newIntent(this, it)) }
            StickerMenu.Eraser -> saveCurrent()?.let {
                editLauncher.launch(EraserActivity.createIntent(this, it, template, source, true))
            }
            StickerMenu.Filters -> saveCurrent()?.let {
                editLauncher.launch(FilterActivity.createIntent(this, it, template, source, true))
            }
            StickerMenu.Adjust -> saveCurrent()?.let {
                editLauncher.launch(AdjustActivity.createIntent(this, it, template, source, true))
            }
            StickerMenu.Copy -> sticker?.let { copySticker(it) }
            // Runs in a coroutine because launchStickerCrop writes the bitmap on the IO dispatcher
            // before it opens the crop screen. The menu type tells it whether a sticker or a
            // collage piece is cropped.
            StickerMenu.Crop -> lifecycleScope.launch { launchStickerCrop(type, this@TemplateEditorActivity) }
            StickerMenu.Position -> showSheet(binding.positionBottomSheet)
            StickerMenu.Nudge -> showSheet(binding.nudgeBottomSheet)
            StickerMenu.Flip -> showSheet(binding.flipBottomSheet)
            StickerMenu.Rotation -> showSheet(binding.rotationBottomSheet)
            StickerMenu.Alignment -> showSheet(binding.alignmentBottomSheet)
            StickerMenu.Opacity -> {
                // Alpha in 0..1 maps to the 0..100 seek bar. For example, 0.35 gives 35 and 0.996
                // rounds to 100.
                binding.opacityPanel.opacitySeekbar.progress = Math.round((sticker?.alpha ?: 1f) * 100)
                showSheet(binding.opacityBottomSheet)
            }
            // Toggles the lock through setLocked, which also refreshes the layer list. The change
            // is not added to the undo history.
            StickerMenu.Lock -> sticker?.let { setLocked(it.id, !it.isLocked) }
            // addUndo=true records the removal, and the sticker stays in stickerStore so undo can
            // add it back.
            StickerMenu.Delete -> sticker?.let { deleteSticker(it, true) }
        }
    }

    private fun showStickerMenu(sticker: Sticker?) {
        // Deselection hides the menu and clears the highlighted row in the layer list.
        if (sticker == null) {
            binding.stickerMenuBar.visibility = View.GONE
            elementAdapter.setSelectedKey(null)
            return
        }
        // Selecting a sticker deselects any collage piece, so the puzzle menu and the sticker menu
        // are never both active.
        binding.puzzleView.selectedIndex = -1
        binding.stickerMenuBar.visibility = View.VISIBLE
        // Text stickers get the text menu and every other sticker the sticker menu. The drawable
        // lets the adapter show the selected image.
        stickerMenuAdapter.updateMenu(if (sticker is TextSticker) MenuType.TEXT else MenuType.STICKER, sticker.drawable)
        elementAdapter.setSelectedKey(sticker.id)
    }

    /**
     * Adds a sticker the user made (text, material, photo). Free users may hold only the
     * view model's selectable count of layers; past it nothing is added.
     */
    fun addSticker(sticker: Sticker, addUndo: Boolean): Boolean = addSticker(sticker, addUndo, true, false, true)

    /**
     * @param checkLimit refuse the sticker when the layer limit is reached
     * @param positioned the sticker's matrix already places it; otherwise it is fitted and centred
     */
    fun addSticker(sticker: Sticker, addUndo: Boolean, checkLimit: Boolean, positioned: Boolean, setCurrent: Boolean): Boolean {
        // For example, with selectableCount 5 and 5 stickers on the canvas, the sixth is refused
        // and the toast shows "5". Template stickers pass checkLimit=false and are never refused.
        if (checkLimit && binding.stickerView.stickerCount >= viewModel.selectableCount.value) {
            Toast.makeText(this, "${viewModel.selectableCount.value}", Toast.LENGTH_SHORT).show()
            return false
        }
        // Stored before it is shown, so undo and redo can find it by id even after it is removed
        // from the view.
        stickerStore[sticker.id] = sticker
        // The view's second argument is true when the sticker still needs fitting and centring.
        binding.stickerView.addSticker(sticker, !positioned)
        if (setCurrent) binding.stickerView.currentSticker = sticker
        // addUndo decides whether this addition joins the undo history. Replays and template
        // placement pass false.
        viewModel.onLayerAdded(layerItemOf(sticker), addUndo)
        refreshLayerList()
        return true
    }

    /** A material from the server: a hairstyle, apparel or sticker layer. */
    fun addMaterial(bitmap: Bitmap, tag: StickerTag) {
        // The count is read before adding, so the new name is the next 1-based number. The
        // two-argument addSticker checks the layer limit, centres the sticker and selects it.
        val count = binding.stickerView.stickerCount
        addSticker(DrawableSticker(stickerId, BitmapDrawable(resources, bitmap), "Sticker ${count + 1}", tag), true)
    }

    /**
     * Same path as addMaterial, tagged as Media.
     */
    fun addPhoto(bitmap: Bitmap) {
        val count = binding.stickerView.stickerCount
        addSticker(DrawableSticker(stickerId, BitmapDrawable(resources, bitmap), "Sticker ${count + 1}", StickerTag.Media), true)
    }

    fun applyBackground(key: String, bitmap: Bitmap) {
        // The key and bitmap travel together as a pair. The export renderer draws the pair's
        // bitmap under the stickers, and undo restores earlier pairs.
        viewModel.updateBackground(key to bitmap)
    }

    /** Colour and gradient swatches are drawn at the canvas size. */
    fun applyBackground(key: String, drawable: Drawable) {
        // Bitmap.createBitmap rejects zero sizes, so before layout the swatch is drawn at 1x1 at
        // least.
        val width = binding.canvasBackground.width.coerceAtLeast(1)
        val height = binding.canvasBackground.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        applyBackground(key, bitmap)
    }

    fun deleteSticker(sticker: Sticker, addUndo: Boolean) {
        // Only the view drops the sticker; stickerStore keeps it so a later undo can restore the
        // same object.
        binding.stickerView.removeSticker(sticker)
        viewModel.onLayerDeleted(layerItemOf(sticker), addUndo)
        refreshLayerList()
    }

    fun copySticker(sticker: Sticker) {
        val copy: Sticker = if (sticker is TextSticker) {
            // Text copies rebuild the text, colour and size so the copy lays out its own text.
            TextSticker(this, sticker.drawable, sticker.name, sticker.tag)
                .setText(sticker.text).setTextColor(sticker.textColor).setTextSize(sticker.textSize).resizeText()
        } else {
            // A new drawable from the constant state, mutated, lets the copy change alpha or
            // bounds without touching the original. Without a constant state both stickers share
            // one drawable.
            DrawableSticker(stickerId, sticker.drawable.constantState?.newDrawable()?.mutate() ?: sticker.drawable,
                "Sticker ${binding.stickerView.stickerCount + 1}", sticker.tag)
        }
        // The copy keeps the original's transform and sits 30 px right and 30 px down from it, so
        // both stay visible.
        copy.matrix.set(sticker.matrix)
        copy.matrix.postTranslate(30f, 30f)
        copy.alpha = sticker.alpha
        // positioned=true keeps that matrix instead of re-centring. The copy counts against the
        // layer limit, is recorded and becomes current.
        addSticker(copy, true, true, true, true)
    }

    fun setLocked(id: String, locked: Boolean) {
        // An unknown id changes nothing, but the list is still refreshed.
        stickerStore[id]?.isLocked = locked
        refreshLayerList()
    }

    /** Swaps the current sticker's image and records the change; collage pieces are replaced in place. */
    fun replaceCurrent(drawable: Drawable) {
        // Collage pieces are swapped without an undo record.
        if (source == Source.PUZZLE && binding.puzzleView.selectedPieceDrawable != null) {
            binding.puzzleView.replaceSelectedPiece(drawable)
            return
        }
        val sticker = binding.stickerView.currentSticker ?: return
        // Captured before the swap, so the old item still holds the previous drawable for undo.
        val old = layerItemOf(sticker)
        sticker.drawable = drawable
        // The view is invalidated after the swap, since changing the drawable alone does not
        // redraw it.
        viewModel.onLayerReplace(old, layerItemOf(sticker), true)
        binding.stickerView.invalidate()
        refreshLayerList()
    }

    /** Sub-screens return their image as "result" (crop, filter, eraser), "sticker" (cutout) or "path" (adjust, auto cutout). */
    private fun onEditedImage(data: Intent) {
        // Keys are tried in order: "result" first, then "sticker", then "path". If two are
        // present, the earlier one wins.
        val resultPath = data.getStringExtra("result") ?: data.getStringExtra("sticker") ?: data.getStringExtra("path")
        // A missing key or an unreadable file leaves the image as it was.
        val bitmap = resultPath?.let { BitmapFactory.decodeFile(it) } ?: return
        replaceCurrent(BitmapDrawable(resources, bitmap))
    }

    /** Writes the current sticker's bitmap to the cache for a sub-screen. */
    private fun saveCurrent(): String? {
        // The current sticker is tried before the selected collage piece. A drawable that is not a
        // BitmapDrawable gives null, so no screen opens.
        val drawable = (binding.stickerView.currentSticker?.drawable ?: binding.puzzleView.selectedPieceDrawable) as? BitmapDrawable ?: return null
        // Named by the current time in milliseconds and written on the calling thread.
        val file = File(cacheDir, "${System.currentTimeMillis()}.png")
        saveStickerBitmap(drawable.bitmap, file)
        return file.absolutePath
    }

    private suspend fun decodeUri(uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
        // Any failure, or a null stream from the resolver, returns null instead of throwing.
        runCatching { contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
    }

    /**
     * A snapshot of the sticker for the layer list and the undo records. Non-text stickers get
     * empty text.
     */
    fun layerItemOf(sticker: Sticker) = LayerItem(
        sticker.id,
        sticker.drawable,
        sticker.name,
        (sticker as? TextSticker)?.text.orEmpty(),
        sticker.isLocked
    )

    /** The layer list shows the stickers front to back. */
    fun refreshLayerList() {
        // The view's list runs back to front, so it is reversed for the panel.
        elementAdapter.submitList(binding.stickerView.stickers.reversed().map { layerItemOf(it) })
    }

    fun refreshElementList() = refreshLayerList()

    private fun initLayersPanel() {
        val panel = binding.layersPanel
        panel.recyclerView.layoutManager = LinearLayoutManager(this)
        panel.recyclerView.adapter = elementAdapter
        // A tapped row selects its sticker through LayersPanelSelectionHandler, which receives the
        // layers sheet's behaviour.
        elementAdapter.setOnItemClickListener(
            LayersPanelSelectionHandler(BottomSheetBehavior.from(binding.layersBottomSheet), this)
        )
        // The row's edit button deletes that sticker and records the deletion.
        elementAdapter.setOnEditClickListener { item -> stickerStore[item.id]?.let { deleteSticker(it, true) } }
        // Sets the lock directly, without the list refresh that setLocked does and without an undo
        // record.
        elementAdapter.setOnLockChangedListener { id, locked -> stickerStore[id]?.isLocked = locked }
        // Drag positions are panel positions, which moveLayer converts to view indices.
        ItemTouchHelper(MoveCallback(elementAdapter) { from, to -> moveLayer(from, to) }).attachToRecyclerView(panel.recyclerView)
        panel.done.setOnClickListener { hideAllSheets() }
        // Opens the purchase screen with the "layers_limit" entry key.
        panel.unlock.setOnClickListener { com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity.start(this, "layers_limit") }
    }

    /** A drag in the (front-to-back) layer list reorders the stickers and is recorded. */
    fun moveLayer(from: Int, to: Int) {
        // Panel position i is view index size-1-i. For example, with 4 stickers, dragging row 0 to
        // row 2 takes the top sticker (view index 3) and moves it to view index 1.
        val stickers = binding.stickerView.stickers
        if (from !in stickers.indices || to !in stickers.indices) return
        // Snapshots are in view order, back to front, which is the order applyAction uses to
        // restore indices.
        val before = LayerSnapshot(stickers.map { layerItemOf(it) })
        val sticker = stickers.reversed()[from]
        binding.stickerView.moveSticker(sticker, stickers.size - 1 - to)
        // The adapter is moved by hand to follow the drag, instead of being rebuilt with
        // refreshLayerList.
        elementAdapter.moveItem(from, to)
        val after = LayerSnapshot(binding.stickerView.stickers.map { layerItemOf(it) })
        viewModel.addUndoAction(LayerSnapshotChange(before, after))
    }

    private fun initPanels() {
        // Each of these panels' done button only closes the sheets.
        listOf(
            binding.alignmentPanel.done, binding.apparelPanel.done, binding.backgroundPanel.done,
            binding.borderPanel.done, binding.flipPanel.done, binding.hairStylePanel.done,
            binding.layoutsPanel.done, binding.nudgePanel.done, binding.opacityPanel.done,
            binding.positionPanel.done, binding.resizePanel.done, binding.rotationPanel.done,
            binding.stickerPanel.done
        ).forEach { it.setOnClickListener { hideAllSheets() } }
        binding.doodlePanel.confirm.setOnClickListener { commitDoodle() }
        // Close hides the drawing layer without clearing it, so its strokes are still there the
        // next time doodle opens.
        binding.doodlePanel.close.setOnClickListener {
            binding.freeDrawView.visibility = View.GONE
            hideAllSheets()
        }
        binding.doodlePanel.colorRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.doodlePanel.colorRecyclerView.adapter = colorAdapter
        colorAdapter.setOnItemSelected { viewModel.updatePainterColor(it) }
        binding.doodlePanel.paintStyleRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.doodlePanel.paintStyleRecyclerView.adapter = painterStyleAdapter
        painterStyleAdapter.setOnStyleSelectedListener(DoodlePanelSelectionHandler(binding.doodlePanel, this))
        binding.doodlePanel.paintModel.setOnClickListener { binding.freeDrawView.setClearModel(false) }
        binding.doodlePanel.clearModel.setOnClickListener { binding.freeDrawView.setClearModel(true) }
        binding.doodlePanel.doodleWidthSeekbar.setOnSeekChangeListener(object : com.warkiz.widget.OnSeekChangeListener {
            // Widths under 1 px are raised to 1.
            override fun onSeeking(seekParams: com.warkiz.widget.SeekParams) = binding.freeDrawView.setPaintWidthPx(seekParams.progressFloat.coerceAtLeast(1f))
            override fun onStartTrackingTouch(seekBar: com.warkiz.widget.IndicatorSeekBar) {}
            override fun onStopTrackingTouch(seekBar: com.warkiz.widget.IndicatorSeekBar) {}
        })

        // A collage gets colour and gradient pages; other sources get the server background
        // categories.
        binding.backgroundPanel.viewPager.adapter = if (source == Source.PUZZLE) backgroundTypesAdapter else backgroundAdapterOf
        binding.resizePanel.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.resizePanel.recyclerView.adapter = sizeAdapter
        // Applied with the default recording, so a size chosen by tapping can be undone.
        sizeAdapter.setOnItemClickListener { viewModel.updateSize(it) }
        // Each bar passes its own value and reads the other one from the puzzle view, so both
        // values are recorded as one border change.
        binding.borderPanel.pandingSeekbar.setOnSeekChangeListener(BorderSeekListener { changeBorder(it, binding.puzzleView.pieceRadian, true) })
        binding.borderPanel.cornerSeekbar.setOnSeekChangeListener(BorderSeekListener { changeBorder(binding.puzzleView.piecePadding, it, true) })
        binding.hairStylePanel.viewPager.adapter = hairStyleAdapterOf
        binding.apparelPanel.viewPager.adapter = categoryPagerAdapter
        binding.stickerPanel.viewPager.adapter = stickerAdapterOf
        // Retry buttons fetch their category again.
        binding.backgroundPanel.retry.setOnClickListener { viewModel.fetchBackgroundCategory() }
        binding.hairStylePanel.retry.setOnClickListener { viewModel.fetchHairStyleCategory() }
        binding.apparelPanel.retry.setOnClickListener { viewModel.fetchApparelCategory() }
        binding.stickerPanel.retry.setOnClickListener { viewModel.fetchStickerCategory() }

        // true flips horizontally, false vertically.
        binding.flipPanel.horizontal.setOnClickListener { binding.stickerView.flipCurrentSticker(true) }
        binding.flipPanel.vertical.setOnClickListener { binding.stickerView.flipCurrentSticker(false) }

        // Quarter turns: -90 to the left, 90 to the right.
        binding.rotationPanel.rotateLeft.setOnClickListener { binding.stickerView.rotateCurrentSticker(-90f) }
        binding.rotationPanel.rotateRight.setOnClickListener { binding.stickerView.rotateCurrentSticker(90f) }

        binding.alignmentPanel.alignLeft.setOnClickListener { binding.stickerView.alignCurrentSticker(StickerView.ALIGN_LEFT) }
        binding.alignmentPanel.alignTop.setOnClickListener { binding.stickerView.alignCurrentSticker(StickerView.ALIGN_TOP) }
        binding.alignmentPanel.alignRight.setOnClickListener { binding.stickerView.alignCurrentSticker(StickerView.ALIGN_RIGHT) }
        binding.alignmentPanel.alignBottom.setOnClickListener { binding.stickerView.alignCurrentSticker(StickerView.ALIGN_BOTTOM) }
        binding.alignmentPanel.alignCenter.setOnClickListener { binding.stickerView.alignCurrentSticker(StickerView.ALIGN_CENTER) }

        // View index size-1 is drawn last, on top. Index 0 is drawn first, at the back.
        binding.positionPanel.frontPosition.setOnClickListener { moveCurrentTo { it.size - 1 } }
        binding.positionPanel.backPosition.setOnClickListener { moveCurrentTo { 0 } }
        // Forward and backward step one index from the current one. moveCurrentTo clamps the
        // result, so a sticker already at the front stays there.
        binding.positionPanel.forwardPosition.setOnClickListener { moveCurrentTo { list -> list.indexOf(binding.stickerView.currentSticker) + 1 } }
        binding.positionPanel.backwardPosition.setOnClickListener { moveCurrentTo { list -> list.indexOf(binding.stickerView.currentSticker) - 1 } }

        binding.opacityPanel.opacitySeekbar.setOnSeekBarChangeListener(OpacitySeekBarListener(binding.opacityPanel, this))

        // Each press starts the nudge helper in lifecycleScope with the shared offset, which the
        // helper adds its movement to.
        bindNudge(binding.nudgePanel.moveUp) { scope, ref -> scope.launch { scope.nudgeUp(this@TemplateEditorActivity, ref) } }
        bindNudge(binding.nudgePanel.moveDown) { scope, ref -> scope.launch { scope.nudgeDown(this@TemplateEditorActivity, ref) } }
        bindNudge(binding.nudgePanel.moveLeft) { scope, ref -> scope.launch { scope.nudgeLeft(this@TemplateEditorActivity, ref) } }
        bindNudge(binding.nudgePanel.moveRight) { scope, ref -> scope.launch { scope.nudgeRight(this@TemplateEditorActivity, ref) } }

        binding.layoutsPanel.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.layoutsPanel.recyclerView.adapter = puzzleLayoutAdapter
        // Outside puzzle mode the layouts list stays empty.
        if (source == Source.PUZZLE) {
            puzzleLayoutAdapter.submitList(PuzzleUtils.getPuzzleLayouts(paths.size))
        }
        // Tapped layouts are recorded for undo.
        puzzleLayoutAdapter.setOnLayoutClickListener { layout -> changeLayout(layout, true) }
    }

    /** Hold to nudge: the sticker moves while the button is pressed; the total move is recorded on release. */
    private fun bindNudge(view: View, start: (kotlinx.coroutines.CoroutineScope, Ref.FloatRef) -> Job) {
        // One offset per button, reset on every press, so each hold is recorded as its own move.
        val offset = Ref.FloatRef()
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                android.view.MotionEvent.ACTION_DOWN -> {
                    offset.element = 0f
                    // Any nudge still running from another button is cancelled first.
                    nudgeJob?.cancel()
                    nudgeJob = start(lifecycleScope, offset)
                }
                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                    nudgeJob?.cancel()
                    val sticker = binding.stickerView.currentSticker
                    // Nothing is recorded with no sticker selected or when the hold moved nothing.
                    if (sticker != null && offset.element != 0f) {
                        // Left and right buttons put the offset on x, up and down on y. The sign
                        // comes from the nudge helper.
                        val horizontal = v == binding.nudgePanel.moveLeft || v == binding.nudgePanel.moveRight
                        viewModel.addUndoAction(
                            StickerMove(sticker, if (horizontal) offset.element else 0f, if (horizontal) 0f else offset.element)
                        )
                    }
                    // Returning true consumes every event, so the click is fired by hand for
                    // accessibility.
                    v.performClick()
                }
            }
            true
        }
    }

    private fun moveCurrentTo(index: (List<Sticker>) -> Int) {
        val sticker = binding.stickerView.currentSticker ?: return
        val stickers = binding.stickerView.stickers
        val before = LayerSnapshot(stickers.map { layerItemOf(it) })
        // The chosen index is clamped to the list. For example, if the current sticker is missing,
        // indexOf gives -1 and backward asks for -2, which becomes 0.
        binding.stickerView.moveSticker(sticker, index(stickers).coerceIn(0, stickers.size - 1))
        // The before and after orders are stored together, so undo and redo restore whole orders.
        viewModel.addUndoAction(LayerSnapshotChange(before, LayerSnapshot(binding.stickerView.stickers.map { layerItemOf(it) })))
        refreshLayerList()
    }

    fun changeLayout(layout: PuzzleLayout, addUndo: Boolean) {
        val old = binding.puzzleView.puzzleLayout
        binding.puzzleView.setPuzzleLayout(layout)
        // Replays pass addUndo=false. A view with no previous layout records nothing.
        if (addUndo && old != null) viewModel.onLayoutChange(old, layout)
    }

    fun changeBorder(padding: Float, radian: Float, addUndo: Boolean) {
        // Both old values are read before either is set, so the record holds the state before the
        // change.
        val oldPadding = binding.puzzleView.piecePadding
        val oldRadian = binding.puzzleView.pieceRadian
        binding.puzzleView.piecePadding = padding
        binding.puzzleView.pieceRadian = radian
        if (addUndo) viewModel.onBorderChange(oldPadding, padding, oldRadian, radian)
    }

    /**
     * The doodle drawn on the free-draw layer becomes a sticker of the canvas's size, so it stays where it was drawn;
     * the layer is then cleared for the next doodle.
     */
    private fun commitDoodle() {
        val view = binding.freeDrawView
        // A view with zero size makes no bitmap, but the layer is still cleared and hidden below.
        if (view.width > 0 && view.height > 0) {
            // Drawn at the full view size and added with positioned=true, so no fitting moves the
            // strokes. If the layer limit refuses it, the doodle is lost when the layer is
            // cleared.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            addSticker(
                DrawableSticker(stickerId, BitmapDrawable(resources, bitmap), "Sticker ${binding.stickerView.stickerCount + 1}", StickerTag.Sticker),
                true, true, true, false
            )
        }
        view.clearAll()
        view.visibility = View.GONE
        hideAllSheets()
    }

    /**
     * Any new tool sheet must be listed here, or hideAllSheets and showSheet will not close it.
     */
    private fun allSheets(): List<CardView> = listOf(
        binding.alignmentBottomSheet, binding.apparelBottomSheet, binding.backgroundBottomSheet,
        binding.borderBottomSheet, binding.doodleBottomSheet, binding.flipBottomSheet,
        binding.hairStyleBottomSheet, binding.layersBottomSheet, binding.nudgeBottomSheet,
        binding.opacityBottomSheet, binding.positionBottomSheet, binding.puzzleLayoutBottomSheet,
        binding.resizeBottomSheet, binding.rotationBottomSheet, binding.stickerBottomSheet
    )

    fun showSheet(sheet: CardView) {
        // Hides every other sheet first, so at most one sheet is open.
        hideAllSheets()
        sheet.visibility = View.VISIBLE
        openSheet = sheet
        // BottomSheetBehavior.from throws for a view without that behaviour. The sheet is still
        // made visible in that case.
        runCatching { BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED }
    }

    fun hideAllSheets() {
        allSheets().forEach { sheet ->
            runCatching { BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_HIDDEN }
            sheet.visibility = View.GONE
        }
        openSheet = null
    }

    fun undo() {
        // An empty history gives null and nothing happens. Undo replays the action backwards.
        viewModel.popUndoAction()?.let { applyAction(it, true) }
    }

    fun redo() {
        // Redo replays the action forwards.
        viewModel.popRedoAction()?.let { applyAction(it, false) }
    }

    /** Replays one recorded edit backwards (undo) or forwards (redo) without recording it again. */
    fun applyAction(action: EditAction, undo: Boolean) {
        val view = binding.stickerView
        when (action) {
            is LayerAdded -> stickerStore[action.layerItem.id]?.let {
                if (undo) view.removeSticker(it) else view.addSticker(it, false)
            }
            is LayerRemoved -> stickerStore[action.layerItem.id]?.let {
                if (undo) view.addSticker(it, false) else view.removeSticker(it)
            }
            is LayerItemChange -> {
                // Only the drawable is restored; the name, text and lock in the item are not
                // applied.
                val item = if (undo) action.getUndoLayerItem() else action.getRedoLayerItem()
                stickerStore[item.id]?.drawable = item.drawable
            }
            is StickerMove -> action.sticker?.let {
                // Undo negates the recorded offset. For example, a move of (12, 0) is undone with
                // (-12, 0).
                val sign = if (undo) -1f else 1f
                it.matrix.postTranslate(action.x * sign, action.y * sign)
            }
            is LayerSnapshotChange -> (if (undo) action.getUndoSnapshot() else action.getRedoSnapshot())?.let { snapshot ->
                snapshot.layers.forEachIndexed { index, item -> view.moveSticker(stickerStore[item.id], index) }
            }
            is BitmapPairChange -> viewModel.updateBackground(if (undo) action.getUndoPair() else action.getRedoPair(), false)
            is SizeChange -> viewModel.updateSize(if (undo) action.oldSize else action.newSize, false)
            is LayoutChange -> changeLayout(if (undo) action.getUndoLayout() else action.getRedoLayout(), false)
            is BorderChange -> changeBorder(
                if (undo) action.oldPadding else action.newPadding,
                if (undo) action.oldRadian else action.newRadian,
                false
            )
        }
        // Some branches change stickers without redrawing the view, so the view is redrawn and the
        // panel rebuilt after every replay.
        view.invalidate()
        refreshLayerList()
    }

    /** Draws the canvas to a bitmap, writes it to the cache and the works folder and returns the cache file. */
    suspend fun exportCanvas(): File {
        // Deselecting first keeps selection handles out of the picture.
        binding.stickerView.currentSticker = null
        // Rendered on the calling thread because it draws views. Only the file writes move to the
        // IO dispatcher.
        val bitmap = ExportBitmapRenderer(this).invoke()
        // Both files share one time-based name.
        val name = "${System.currentTimeMillis()}.png"
        val file = File(cacheDir, name)
        // The output folder depends on the source and is chosen by the view model.
        val workFile = File(viewModel.getOutputDir(source), name)
        withContext(Dispatchers.IO) { saveExportResult(bitmap, file, workFile) }
        return file
    }

    private suspend fun export() {
        val file = exportCanvas()
        // Reading bounds only loads the saved PNG's size without its pixels, and that size is
        // handed to the result screen.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, size)
        CanvasResultActivity.start(this, file.absolutePath, size.outWidth, size.outHeight, template, source)
    }

    /** A border seek bar applies (and records) its value when the user lets go of it. */
    private class BorderSeekListener(private val apply: (Float) -> Unit) : com.warkiz.widget.OnSeekChangeListener {
        /**
         * Dragging does nothing, so the border changes only when the user lets go.
         */
        override fun onSeeking(seekParams: com.warkiz.widget.SeekParams) {}
        override fun onStartTrackingTouch(seekBar: com.warkiz.widget.IndicatorSeekBar) {}
        override fun onStopTrackingTouch(seekBar: com.warkiz.widget.IndicatorSeekBar) = apply(seekBar.progressFloat)
    }

    companion object {
        /**
         * These keys link newIntent to the lazy readers above, so renaming one requires renaming
         * both.
         */
        private const val EXTRA_PATH = "path"
        private const val EXTRA_PATHS = "paths"
        private const val EXTRA_TEMPLATE = "template"
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_ORIGINAL_PATH = "originalPath"

        fun newIntent(
            context: Context,
            path: String,
            template: PictureTemplate?,
            source: Source,
            originalPath: String? = null
        ) = Intent(context, TemplateEditorActivity::class.java).apply {
            putExtra(EXTRA_PATH, path)
            // The template is sent as a Parcelable, and a null template reads back as null.
            putExtra(EXTRA_TEMPLATE, template)
            // The source is sent as a Serializable, which the source property casts back.
            putExtra(EXTRA_SOURCE, source)
            putExtra(EXTRA_ORIGINAL_PATH, originalPath)
        }

        fun newIntent(context: Context, paths: List<String>, source: Source) =
            Intent(context, TemplateEditorActivity::class.java).apply {
                // The list is copied into an ArrayList, because the extra needs one. No path or
                // template is sent, so path reads blank and template null.
                putStringArrayListExtra(EXTRA_PATHS, ArrayList(paths))
                putExtra(EXTRA_SOURCE, source)
            }

        /** From one photo (and the template it is placed in, if any). */
        fun start(context: Context, path: String, template: PictureTemplate?, source: Source, originalPath: String? = null) {
            // Starts the editor for one photo, so openCanvas places stickers.
            context.startActivity(newIntent(context, path, template, source, originalPath))
        }

        /** From 2-9 photos for a collage. */
        fun start(context: Context, paths: List<String>, source: Source) {
            // Callers pass the collage source here, since only Source.PUZZLE makes openCanvas
            // build the collage.
            context.startActivity(newIntent(context, paths, source))
        }
    }
}
