/*
 * Shows a photo gallery from which the user picks a picture, from the album pages, the system
 * picker or the camera, and sends it to an editing screen chosen by the `source` extra. Storage
 * permission progress lives in the view model as `step` (0 to 3) together with the
 * `permissionGranted` LiveData: onResume syncs both, and the observer in initData loads images
 * only when both agree. Album lists feed the pager adapter and a single TabLayoutMediator. A
 * single pick goes to goToEditor, which may first run a face check or show an ad. The PUZZLE
 * source instead collects several URIs in the view model for the collage editor.
 */
package com.bramerel.sitcker.editor.ui.gallery

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import com.bramerel.sitcker.editor.ui.gallery.datasource.PickMultipleImagesContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.handler.handler.InterstitialAdLoader as AdConfig
import com.bramerel.handler.handler.InterstitialAdLoader as AdHelper
import com.bramerel.sitcker.editor.PhotoEditorApplication
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.AiArtPhotoCropActivity
import com.bramerel.sitcker.editor.ui.ai_art.model.AiArtTemplateResponse
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import com.bramerel.sitcker.editor.ui.editor.AutoCutoutActivity
import com.bramerel.sitcker.editor.ui.editor.PhotoCropActivity
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.editor.TemplateEditorActivity
import com.bramerel.sitcker.editor.ui.enhancer.EnhancerCropActivity
import com.bramerel.sitcker.editor.ui.eraser.EraserActivity
import com.bramerel.sitcker.editor.ui.filter.FilterActivity
import com.bramerel.sitcker.editor.ui.gallery.adapter.GalleryPagerAdapter
import com.bramerel.sitcker.editor.ui.gallery.adapter.PhotoAdapter as MultiSelectedAdapter
import com.bramerel.sitcker.editor.ui.gallery.adapter.PhotoActionListener as OnMultiSelectedListener
import com.bramerel.sitcker.editor.ui.gallery.task.CheckPeopleGalleryTask
import com.bramerel.sitcker.editor.ui.gallery.view.FaceAnalyzePopup
import com.bramerel.sitcker.editor.ui.gallery.viewmodel.GalleryViewModel
import com.bramerel.sitcker.editor.ui.template.model.PictureTemplate
import com.bramerel.sitcker.editor.utils.PermissionHelper
import com.bramerel.sitcker.editor.utils.UriUtils as PhotoFileUtils
import com.bramerel.sitcker.editor.utils.ToastUtil
import com.bramerel.sitcker.editor.widget.CommonDialog as PermissionDialog
import com.bramerel.sitcker.editor.widget.SizeInfoDialog
import com.bramerel.sitcker.editor.widget.CommonDialog as TipsDialog
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.setPaddingTop
import com.bramerel.sticker.editor.base.ext.setStatusBarMargin
import com.bramerel.sticker.editor.base.report.Entrance
import com.bramerel.sticker.editor.base.report.EventReporter

import databinding.ActivityGalleryBinding
import databinding.TabGalleryBinding as ItemGalleryTabBinding
import decoration.SpaceItemDecoration

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The intent extras are read lazily, so each one is parsed on first use. The `source` extra is
 * required: it is cast without a null check, so a missing value throws instead of falling back to
 * a default.
 */
class GalleryActivity : BaseViewBindingActivity<ActivityGalleryBinding>() {

    /**
     * `as?` turns a missing extra, or one of another Parcelable type, into null instead of an
     * exception. FILTER, ERASER, HAIR_STYLE and the template branches of goToEditor all accept
     * null here.
     */
    private val pictureTemplate: PictureTemplate? by lazy {
        intent.getParcelableExtra<Parcelable>("template") as? PictureTemplate
    }
    /**
     * Used only by the ART_STYLE branch of goToEditor.
     */
    private val aiArtTemplate: AiArtTemplateResponse? by lazy {
        intent.getParcelableExtra<Parcelable>("aiArtTemplate") as? AiArtTemplateResponse
    }
    /**
     * Passed to AiPictureCropActivity for OLD_AGE, AI_PHOTO and AI_HAIR. AI_BABY does not pass it.
     */
    private val aiTemplate: Template? by lazy {
        intent.getParcelableExtra<Parcelable>("aiTemplate") as? Template
    }
    private val source: Source by lazy {
        intent.getSerializableExtra("source") as Source
    }

    /**
     * Cache key for the AI statement. In initUI, an AI source with a non-blank key whose cached
     * flag is still false opens AiStatementActivity.
     */
    private val key: String? by lazy {
        intent.getStringExtra("key")
    }

    /**
     * Holds `step`, `cameraState`, `selectedItems` and `albums`. These are activity-scoped view
     * model state, so they outlive configuration changes while the lazy dialogs are rebuilt.
     */
    private val viewModel by viewModels<GalleryViewModel>()

    /**
     * Built with the multi-select flag. This decides whether a tap in a page reports a toggle (add
     * or remove) or a single pick to the select listener set in initUI.
     */
    private val viewPagerAdapter by lazy {
        GalleryPagerAdapter(this, multiSelectMode)
    }
    private val multiSelectedAdapter by lazy {
        MultiSelectedAdapter()
    }

    /**
     * Only PUZZLE enables multi-select. That choice shows the selection strip, sets the adapter
     * mode and swaps the system picker for the multi-image contract.
     */
    private val multiSelectMode by lazy {
        source == Source.PUZZLE
    }

//region 启动器
    // 创建一个接收结果的Launcher，这里采用StartActivityForResult合约
// 用于启动其他Activity并获取结果
    private val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            // Handle the Intent
            val path = result.data?.getStringExtra("path") ?: ""
            // Only RESULT_OK is forwarded. The crop screen's path is copied into a fresh intent
            // (an empty string if it sent none) and the gallery closes. A cancelled crop leaves
            // the gallery open for another pick.
            val intent = Intent().apply {
                putExtra("path", path)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

// 用于保留待处理的照片Uri
    private var pendingPhotoUri: Uri? = null

// 创建一个用于处理拍照的Launcher
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            // 如果拍照成功，处理结果
            pendingPhotoUri?.let {
                // TakePicture reports only success or failure, so the file is found again through
                // the Uri that tackPicture stored before launching the camera.
                lifecycleScope.launch { goToEditor(PhotoFileUtils.getPathFromUri(this@GalleryActivity, it)) }
            }
        }
    }

// 创建一个用于选择相册图片的Launcher
    private val albumLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        // GetContent yields null when the user backs out, so `run` is skipped and nothing happens.
        it?.run {
            // 如果选择了图片，处理结果
            lifecycleScope.launch { goToEditor(PhotoFileUtils.getPathFromUri(this@GalleryActivity, it)) }
        }
    }

// 创建一个用于多选相册图片的Launcher
    private val multiAlbumLauncher = registerForActivityResult(PickMultipleImagesContract()) {
        // 处理多选结果
        lifecycleScope.launch { viewModel.addSelectedUris(it) }
    }

// 创建一个用于请求相机权限的Launcher
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
        // 检查相机权限是否被授予
        if (map[Manifest.permission.CAMERA] == true) {
            // 相机权限已授予
            val entrance = when (source) {
                // Uses the same source-to-entrance mapping as the storage grant in
                // requestStoragePermission.
                Source.ART_STYLE -> Entrance.StyleTpl   // 处理ART风格源
                Source.ENHANCER -> Entrance.PicHd      // 处理ENHANCER源
                else -> Entrance.PicTpl                // 其他情况处理
            }
            EventReporter.reportPermission(entrance)  // 报告相机权限使用情况

            // 更新相机状态并拍摄照片
            viewModel.setCameraState(STATE_THREE)
            // Moving cameraState away from ZERO means later camera taps never ask the system
            // again. They either capture directly (permission held) or show the dialog.
            tackPicture()
        } else {
            // 相机权限被拒绝
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                // 如果不再询问，设置相机状态为拒绝
                viewModel.setCameraState(STATE_ONE)
            }
            // Shown on every denial, including one where the system could still ask again. In the
            // "don't ask again" case, cameraState becomes ONE first.
            permissionCameraDialog.show()  // 显示权限请求对话框
        }
    }

    //endregion
//region 对话框
    // 创建一个延迟初始化的权限对话框
    private val permissionGalleryDialog by lazy {
        // The dismiss listener finishes the gallery on any dismissal, whether from cancel, confirm
        // or back. Confirm dismisses first, which triggers finish, and then opens the settings
        // page.
        PermissionDialog(this)
            .setImageRes(R.drawable.photoedit_img_gallery_permissions) // 设置图片
            .setTitleText(R.string.gallery_title_dialog_permissions) // 设置标题
            .setContentText(R.string.gallery_content_dialog_permissions) // 设置内容
            .setCancelButton(R.string.btn_cancel) { it.dismiss() }
            .setConfirmButton(R.string.btn_confirm) { it.dismiss()
                // 打开应用设置
                openAppSettings()
            }
            .apply { setOnDismissListener { finish() } } // 设置对话框消失的回调
    }

    // 创建一个延迟初始化的相机权限对话框
    private val permissionCameraDialog by lazy {
        // Unlike the gallery dialog, this one has no dismiss listener, so closing it leaves the
        // gallery open.
        PermissionDialog(this)
            .setImageRes(R.drawable.photoedit_img_camera_poermissions) // 设置图片
            .setTitleText(R.string.camera_title_dialog_permissions) // 设置标题
            .setContentText(R.string.camera_content_dialog_permissions) // 设置内容
            .setCancelButton(R.string.btn_cancel) { it.dismiss() }
            .setConfirmButton(R.string.btn_confirm) { it.dismiss()
                // 确认按钮的点击事件处理，这里是打开应用设置
                openAppSettings()
            }
    }

    // 创建一个延迟初始化的安全信息对话框
    private val safeInfoDialog by lazy {
        // 根据不同的来源设置不同的标题和内容
        TipsDialog(this)
            .setImageRes(R.drawable.gem_img_photo_tips) // 设置图片
            .setTitleText(if (source == Source.ART_STYLE || source == Source.ENHANCER) R.string.ai_safe_dialog_title else R.string.edit_safe_dialog_title) // 设置标题
            .setContentText(if (source == Source.ART_STYLE || source == Source.ENHANCER) R.string.ai_safe_dialog_content else R.string.edit_safe_dialog_content) // 设置内容
            .setSingleButton(R.string.btn_continue) { it.dismiss(); ensureStoragePermission() } // 设置按钮
    }

    // 创建一个延迟初始化的未找到人脸对话框
    private val noFaceFoundDialog by lazy {
        // The only button just dismisses, leaving the user in the gallery to choose another photo.
        TipsDialog(this)
            .setImageRes(R.drawable.gem_img_face_fail) // 设置图片
            .setTitleText(R.string.ai_no_face_found_tittle) // 设置标题
            .setContentText(R.string.ai_no_face_found_content) // 设置内容
            .setSingleButton(R.string.btn_reselect) { it.dismiss() }
    }

    // 创建一个延迟初始化的人脸分析弹出窗口
    private val faceAnalyzePopup by lazy {
        // Kept visible while CheckPeopleGalleryTask runs, and dismissed on both the result path
        // and the error path.
        FaceAnalyzePopup(this)
    }

    // 创建一个延迟初始化的尺寸信息对话框
    private val sizeInfoDialog by lazy {
        SizeInfoDialog(this)
    }
//endregion

//region 加载逻辑

    private fun checkFaceToAiCreate(path: String) {
        // 人脸检查通过后跳转到相应的活动
        val pass = {
            if (source == Source.AI_BABY) {
                // AI_BABY starts the crop screen for a result, so its returned path flows back
                // through pickerLauncher. The other three AI sources start the crop screen and
                // close the gallery at once. Only the four isAiSource values reach this lambda.
                pickerLauncher.launch(AiPictureCropActivity.createIntent(this, path, source))
            } else if (source == Source.OLD_AGE) {
                AiPictureCropActivity.start(this, path, source, aiTemplate)
                finish()
            } else if (source == Source.AI_PHOTO) {
                AiPictureCropActivity.start(this, path, source, aiTemplate)
                finish()
            } else if (source == Source.AI_HAIR) {
                AiPictureCropActivity.start(this, path, source, aiTemplate)
                finish()
            }
        }

        // 使用协程进行人脸检查并处理结果
        lifecycleScope.launch {
            // 显示人脸分析弹出窗口
            faceAnalyzePopup.showPopupWindow()
            // 执行CheckPeopleGalleryTask，收集人脸检查结果
            CheckPeopleGalleryTask.run { checkPermission(); postTask(path) }
                .catch {
                    // If the face check fails, the popup is closed and the flow continues as
                    // though a face were found, so a detection error never blocks the user.
                    faceAnalyzePopup.dismiss()
                    pass()
                }
                .collect { hasFace ->
                    faceAnalyzePopup.dismiss()
                    // Each emitted result closes the popup. `true` proceeds to the crop screen,
                    // and `false` keeps the user here with the no-face dialog.
                    if (hasFace) pass() else noFaceFoundDialog.show()
                }
        }
    }

    // 检查是否已获得存储权限
    private fun hasStoragePermission(): Boolean {
        // Above S_V2 (API 32), meaning API 33 and later, the check is for READ_MEDIA_IMAGES; older
        // versions check READ_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    // 打开应用设置
    private fun openAppSettings() {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The `package:` Uri opens this app's own details page, where the user can grant
        // permissions by hand.
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)
    }

    // 判断是否为AI相关的来源
    private fun isAiSource(source: Source): Boolean {
        // These four sources go through the face check in goToEditor, and through the statement
        // check in initUI.
        return source in listOf(Source.OLD_AGE, Source.AI_BABY, Source.AI_HAIR, Source.AI_PHOTO)
    }

    // 显示安全信息对话框
    private fun showSafeInfoDialog() {
        // The dialog uses AI wording for ART_STYLE and ENHANCER and edit wording otherwise. Its
        // single button dismisses the dialog and continues to ensureStoragePermission.
        safeInfoDialog.show()
    }

    // 拍照的方法
    private fun tackPicture() {
        // The Uri is kept in pendingPhotoUri because the TakePicture callback gets only a boolean.
        // The millisecond timestamp gives each capture its own name.
        lifecycleScope.launch {
            // 创建一个新的URI，用于存储拍摄的照片
            val uri = PhotoFileUtils.createUri("png", System.currentTimeMillis().toString())
            pendingPhotoUri = uri
            // 启动 Camera App 来拍照
            pendingPhotoUri?.let {
                PhotoEditorApplication.setNeedAdAfterPhoto(false)
                takePictureLauncher.launch(it)
            }
        }
    }

    /**
     * `step` below TWO means the system dialog is still worth showing. From TWO on, only the
     * settings page can grant access. Each denial without a rationale raises `step` by one in
     * refreshPermissionState, so two such denials move it from 0 to 2.
     */
    private fun ensureStoragePermission() {
        if (viewModel.step < STATE_TWO) {
            requestStoragePermission()
        } else {
            openAppSettings()
        }
    }

    // 请求存储权限的方法
    private fun requestStoragePermission() {
        // 定义权限被授予时执行的操作
        val onGranted = {
            // 根据不同的source值记录对应的访问权限
            val entrance = when (source) {
                // Reported only when access is granted, whether it was already held or was just
                // accepted.
                Source.ART_STYLE -> Entrance.StyleTpl  // 创建风格模板访问权限
                Source.ENHANCER -> Entrance.PicHd       // 创建高清图片访问权限
                else -> Entrance.PicTpl                  // 创建图片模板访问权限
            }
            EventReporter.reportAlbumPermission(entrance)

            viewModel.setStep(STATE_THREE)
            viewModel.permissionGranted.value = true
        }
        // 判断是否已经获得了指定的权限
        if (!PermissionUtils.isGranted(*PermissionHelper.storagePermissions)) {
            // 如果还未获得权限，则请求权限
            PermissionUtils.permission(*PermissionHelper.storagePermissions)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // onGranted sets the step to THREE before setting permissionGranted to
                        // true. The observer in initData loads images only when both hold, so the
                        // reverse order would first empty the gallery.
                        onGranted()  // 如果权限被授予，则执行权限被授予时的操作
                    }

                    override fun onDenied() {
                        // A denial only updates the step counter. The no-permission banner stays
                        // visible because permissionGranted is left unchanged.
                        refreshPermissionState()
                    }
                }).request()
            // The request completes asynchronously in the callback, so this return keeps onGranted
            // from running before the user answers.
            return
        }
        onGranted()  // 如果已经获得了权限，则直接执行权限被授予时的操作
    }

    // 检查并更新权限状态
    private fun refreshPermissionState() {
        // The counter only moves while below TWO, so it stops at TWO. On API 26 (O) and lower,
        // neither branch matches and the step never advances.
        if (viewModel.step < STATE_TWO) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 &&
                !shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)
            ) {
                // API 33 and later: the media-images permission decides whether this denial
                // counts.
                viewModel.setStep(viewModel.step + 1)
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 &&
                !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
            ) {
                // API 27 to 32: the external-storage permission decides whether this denial
                // counts.
                viewModel.setStep(viewModel.step + 1)
            }
        }
    }
//endregion

//region 事件

    private fun goToEditor(path: String) {
        // AI sources go through the face check. ART_STYLE, FILTER and ERASER open their screens
        // and close the gallery. All other sources use enterFun, which leaves the gallery in the
        // back stack.
        if (isAiSource(source)) {
            checkFaceToAiCreate(path)
        } else if (source == Source.ART_STYLE) {
            AiArtPhotoCropActivity.start(this, path, aiArtTemplate, source)
            finish()
        } else if (source == Source.FILTER) {
            FilterActivity.start(this, path, pictureTemplate, source)
            finish()
        } else if (source == Source.ERASER) {
            EraserActivity.start(this, path, pictureTemplate, source)
            finish()
        } else {
            val enterFun = {
                // 如果source是HAIR_STYLE，则启动Crop活动
                if (source == Source.HAIR_STYLE) {
                    PhotoCropActivity.start(this, path, pictureTemplate, source)
                }
                // 如果source是ENHANCER，则启动EnhancerCrop活动
                else if (source == Source.ENHANCER) {
                    EnhancerCropActivity.start(this, path)
                }
                // 如果模板类型不为0且source不是CUTOUT，则启动TemplateEditor活动
                else if (pictureTemplate?.type != 0 && source != Source.CUTOUT) {
                    TemplateEditorActivity.start(this, path, pictureTemplate, source)
                }
                // 否则，启动自动抠图活动
                else {
                    AutoCutoutActivity.start(this, path, pictureTemplate, source)
                }
            }
            // VIP users skip ads. Otherwise the ad runs only when ads are on, this placement is
            // enabled and an interstitial, rewarded or native ad is ready. enterFun then runs from
            // the ad's completion callback.
            if (VipInfoManager.isVip()) {
                enterFun()
            } else if (AdHelper.isAdEnabled() && AdConfig.isPlacementEnabled("ad_scenes_photoedit_enter_edit_page") && (AdHelper.hasInterstitial(this) || AdHelper.hasRewarded(this) || AdHelper.hasNative(this))) {
                AdHelper.showAd(this, "ad_scenes_photoedit_enter_edit_page") { enterFun() }
            } else {
                enterFun()
            }
        }
    }

    /**
     * 初始化多选模式
     * 此函数主要用于设置多选列表以及事件监听器，以支持多选操作
     */
    private fun initMultiSelectMode() {
        // 设置多选操作按钮的点击事件监听器
        binding.btnNext.setOnClickListener {
            // 获取当前选中的项目列表
            val selectedItems = viewModel.selectedItems.value
            // 检查选中的项目数量是否大于等于2
            if (selectedItems != null && selectedItems.size >= 2) {
                // 将选中的项目路径转换为列表
                val pathList = selectedItems.map { PhotoFileUtils.getPathFromUri(this, it.uri) }.toList()
                // 启动模板编辑器活动，传递选中项目的路径列表和来源信息
                TemplateEditorActivity.start(this, pathList, Source.PUZZLE)
                // 关闭当前活动
                finish()
            }
        }

        // 设置多选列表的项目动画属性为null，以关闭项目动画
        binding.rvMultSelected.itemAnimator = null
        // The 10dp gap is converted to pixels with the system density and rounded. For example, a
        // density of 2.75 gives 10 × 2.75 + 0.5 = 28.0, so 28px.
        binding.rvMultSelected.addItemDecoration(
            SpaceItemDecoration((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), 0)
        )
        // 将多选适配器绑定到RecyclerView上
        binding.rvMultSelected.adapter = multiSelectedAdapter
        // 设置多选适配器的项目选择监听器
        multiSelectedAdapter.setListener(object : OnMultiSelectedListener {
            // `pos` is the adapter position. After removal, the selectedItems observer resubmits
            // the list, updates the count label and shows btnUnNext again unless 2 to 9 items
            // remain. Next also ignores taps with fewer than 2 items.
            override fun onRemove(pos: Int) {
                // 当项目被选中时，从ViewModel中移除相应的项目
                viewModel.removeSelectedAt(pos)
            }

            override fun onItemClick(item: Uri) {
            }
        })
        // 观察选中项目的变化，并更新UI
        viewModel.selectedItems.observe(this) {
            // 根据选中项目的数量更新选中数量的显示文本
            binding.tvSelected.text = if (it.isEmpty()) "" else "(${it.size})"
            // 提交新的选中项目列表至多选适配器
            multiSelectedAdapter.submitList(it)
            // 选中数量在2到9之间时隐藏不可用的下一步按钮
            binding.btnUnNext.visibility = if (it.size in 2..9) GONE else VISIBLE
        }
    }

    /**
     * 更新标签选择状态
     * 该函数根据选中的位置来更新标签的显示状态，包括标签的文本颜色、字体样式和指示器的可见性
     *
     * @param selectedPosition 选中的标签位置索引
     */
    fun updateTabSelection(selectedPosition: Int) {
        // 遍历所有标签，根据位置更新选中状态
        for (i in 0 until binding.tabBar.tabCount) {
            // Tabs without a custom view are skipped. The mediator below is what gives each tab
            // the view that is re-bound here.
            binding.tabBar.getTabAt(i)?.customView?.let { view ->
                // 使用ViewBinding获取标签的文本和指示器
                val tabBinding = ItemGalleryTabBinding.bind(view)

                // Uses the same styling as the mediator's position-0 branch, so the first tab
                // looks selected before any page callback arrives.
                if (selectedPosition == i) {
                    // 选中状态：设置主要颜色，加粗字体，显示指示器
                    tabBinding.name.setTextColor(resources.getColor(R.color.primary_text_color))
                    tabBinding.name.setTypeface(null, Typeface.BOLD)
                    tabBinding.indicator.visibility = VISIBLE
                } else {
                    // 未选中状态：设置灰色，普通字体，隐藏指示器
                    tabBinding.name.setTextColor(resources.getColor(R.color.txt_content_grey))
                    tabBinding.name.setTypeface(null, Typeface.NORMAL)
                    tabBinding.indicator.visibility = GONE
                }
            }
        }
    }
//endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs on every creation of the activity, so a recreation after a configuration change
        // reports the entrance again.
        super.onCreate(savedInstanceState)

        // 根据源属性报告入口
        when (source) {
            Source.ART_STYLE -> EventReporter.reportEntrance(Entrance.StyleTpl)
            Source.ENHANCER -> EventReporter.reportEntrance(Entrance.PicHd)
            Source.OLD_AGE -> EventReporter.reportEntrance(Entrance.AgeChange)
            Source.PUZZLE -> EventReporter.reportEntrance(Entrance.Collage)
            else -> EventReporter.reportEntrance(Entrance.PicTpl)
        }
    }

    override fun onResume() {
        super.onResume()
        // 返回页面时同步存储权限状态
        if (hasStoragePermission()) {
            // Returning from settings with access granted jumps the step straight to THREE,
            // whatever the denial count was.
            if (viewModel.step != STATE_THREE) {
                viewModel.setStep(STATE_THREE)
            }
            // LiveData dispatches even when the value is unchanged, so with access held, every
            // resume triggers the observer and reloads the images.
            viewModel.permissionGranted.value = true
        } else {
            viewModel.permissionGranted.value = false
        }
    }

    override fun initData() {
        // The first automatic request happens only at step ZERO. After any counted denial, the
        // user must tap the button or the link to ask again.
        if (hasStoragePermission().not() && viewModel.step == STATE_ZERO) {
            ensureStoragePermission()
        }
        // 观察权限变化，根据权限变化执行不同操作
        viewModel.permissionGranted.observe(this) {
            // Images load only when both the permission and the step agree. Any other case clears
            // the page list.
            if (it && viewModel.step == STATE_THREE) {
                viewModel.loadImages()
            } else {
                viewModel.setGalleryItems(emptyList())
            }
        }

        // 观察相册变化，根据相册变化更新UI
        viewModel.albums.observe(this) {
            if (it.isNotEmpty()) {
                try {
                    // Keeps every album page alive: 4 albums give a limit of 3. With a single
                    // album the value would be 0, which ViewPager2 rejects, and the catch absorbs
                    // that exception.
                    binding.viewPager.offscreenPageLimit = it.size - 1
                } catch (e: Throwable) {
                }
            }
            // The adapter is updated on every album emission. The attached mediator rebuilds the
            // tabs when the adapter reports a data change.
            viewPagerAdapter.setAlbums(it)
            // Created only once, so repeated album emissions do not attach a second mediator to
            // the same pair of views.
            if (tabLayoutMediator == null) {
                tabLayoutMediator = TabLayoutMediator(binding.tabBar, binding.viewPager) { tab, position ->
                    runCatching {
                        // Reads the current album list. If the list is null or the index is out of
                        // range, runCatching drops that tab's custom view instead of crashing.
                        val item = viewModel.albums.value!![position]
                        val bind = ItemGalleryTabBinding.inflate(layoutInflater, binding.tabBar, false)
                        bind.name.text = item.name
                        tab.customView = bind.root
                        // 第一个tab默认为选中样式
                        if (position == 0) {
                            bind.name.setTextColor(resources.getColor(R.color.primary_text_color))
                            bind.name.setTypeface(null, Typeface.BOLD)
                            bind.indicator.visibility = VISIBLE
                        } else {
                            bind.name.setTextColor(resources.getColor(R.color.txt_content_grey))
                            bind.name.setTypeface(null, Typeface.NORMAL)
                            bind.indicator.visibility = GONE
                        }
                    }
                }
                tabLayoutMediator?.attach()
            }
        }
    }

    // 初始化UI
    override fun initUI() {
        binding.root.setPaddingTop(true)
        // 设置状态栏边距
        binding.close.setStatusBarMargin(true)
        binding.infoSafe.setStatusBarMargin(true)
        // The selection strip appears only in PUZZLE mode.
        binding.clMultSelected.visibility = if (multiSelectMode) VISIBLE else GONE
        // 初始化多选模式
        if (multiSelectMode) {
            initMultiSelectMode()
        }
        // 如果是来源于AI创作且声明未确认，显示AI声明页面
        if (isAiSource(source)) {
            // `key!!` holds because the blank check just before it has already excluded null. The
            // statement opens until the cached flag for this key becomes true.
            if (!key.isNullOrBlank() && !CacheStorage.getBoolean(key, false)) {
                AiStatementActivity.start(this, source, key!!, true)
            }
        }

        // 设置返回按钮点击事件
        binding.close.setOnClickListener {
            finish()
        }

        binding.infoSafe.setOnClickListener {
            // Opens the statement with an empty key and the default flag, unlike the automatic
            // opening in the check above.
            AiStatementActivity.start(this, source, "")
        }

        // 设置相机按钮点击事件
        binding.btnCamera.setOnClickListener {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // At cameraState ZERO the system is asked. At any other state only the settings
                // dialog is shown. With permission already held, the camera opens directly.
                if (viewModel.cameraState == STATE_ZERO) cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                else permissionCameraDialog.show()
            } else tackPicture()
        }

        // 设置相册按钮点击事件
        binding.btnGallery.setOnClickListener {
            // Without storage access, the step decides between another system request and the
            // dialog that finishes the gallery when dismissed.
            if (!hasStoragePermission()) {
                if (viewModel.step < STATE_TWO) {
                    ensureStoragePermission()
                } else {
                    permissionGalleryDialog.show()
                }
            } else {
                if (multiSelectMode) {
                    // The multi-image picker opens while fewer than 9 items are selected. At 9 a
                    // toast is shown instead.
                    val count = viewModel.selectedCount
                    if (count < 9) {
                        multiAlbumLauncher.launch(9)
                    } else {
                        ToastUtil.show(this, "Select up to 9 pictures")
                    }
                } else {
                    // Any image MIME type is accepted by the system picker.
                    albumLauncher.launch("image/*")
                }
            }
        }

        // 设置ViewPager
        binding.viewPager.let {
            // With state saving off, ViewPager2 does not restore its own pages after recreation.
            // The pages come back from the album list held by the view model.
            it.setSaveEnabled(false)
            it.adapter = viewPagerAdapter
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The mediator only creates the custom tab views, so page changes are what
                    // restyle them.
                    updateTabSelection(position)
                }
            })
        }

        // 设置媒体选择结果监听器
        viewPagerAdapter.setSelectListener { image, isRemove ->
            if (multiSelectMode) {
                // Multi-select toggles the image in the view model. Single-select resolves the
                // file path and goes straight to goToEditor.
                if (!isRemove) viewModel.selectItem(image)
                else viewModel.unselectItem(image)
            } else {
                val selectedImageSrc = PhotoFileUtils.getPathFromUri(this, image.uri)
                goToEditor(selectedImageSrc)
            }
        }

        // 设置超链接点击事件
        val clickableSpan = object : ClickableSpan() {

            override fun onClick(widget: View) {
                if (viewModel.step < STATE_TWO) {
                    ensureStoragePermission()
                } else {
                    openAppSettings()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // 17dp converted with the system density and rounded. For example, a density of 3
                // gives 17 × 3 + 0.5 = 51.5, truncated to 51px.
                ds.textSize = (17 * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
                ds.color = ContextCompat.getColor(this@GalleryActivity, R.color.color_spannable_txt)
            }
        }

        // The link covers the last 10 characters of the string, so every translation must be at
        // least 10 characters long and end with the link words.
        SpannableStringBuilder(getString(R.string.gallery_content_nopermissions)).also { builder ->
            builder.setSpan(clickableSpan, builder.length - 10, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.goSettingText.text = builder
            // Without LinkMovementMethod, the ClickableSpan would not receive taps.
            binding.goSettingText.movementMethod = LinkMovementMethod.getInstance()
        }

        viewModel.permissionGranted.observe(this) {
            // The "go to settings" area is visible exactly while permission is reported as
            // missing.
            binding.goSetting.visibility = if (it) View.GONE else View.VISIBLE
        }
    }

    /**
     * Non-null once the first album emission has attached the mediator.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    companion object {
        // 权限申请状态
        private const val STATE_ZERO = 0
        private const val STATE_ONE = 1
        private const val STATE_TWO = 2
        private const val STATE_THREE = 3

        /**
         * Passes `sp_key` as the statement key and leaves both picture templates unset.
         */
        fun start(
            context: Context, source: Source, aiTemplate: Template, sp_key: String? = null,
        ) {
            context.startActivity(createIntent(context, source, sp_key, aiTemplate = aiTemplate))
        }

        /** The order most callers use: the picture template (or none) before the source. */
        fun start(context: Context, template: PictureTemplate?, source: Source, key: String? = null) =
            startWithTemplate(context, template, source, key)

        /** Opens the gallery for a source, with its AI template and consent key when it has them. */
        fun open(context: Context, source: Source, template: Template? = null, key: String? = null) =
            context.startActivity(createIntent(context, source, key, aiTemplate = template))

        /**
         * Every extra is written, null ones included, under the same names the lazy properties
         * read back.
         */
        fun createIntent(
            context: Context, source: Source, key: String?, pictureTemplate: PictureTemplate? = null,
            aiArtTemplate: AiArtTemplateResponse? = null, aiTemplate: Template? = null,
        ): Intent = Intent(context, GalleryActivity::class.java).apply {
            putExtra("source", source)
            putExtra("template", pictureTemplate)
            putExtra("aiArtTemplate", aiArtTemplate)
            putExtra("aiTemplate", aiTemplate)
            putExtra("key", key)
        }

        fun startAiArt(
            context: Context, template: AiArtTemplateResponse, tagId: String, key: String? = null,
        ) {
            // The source is always ART_STYLE, which matches the branch in goToEditor that reads
            // aiArtTemplate.
            context.startActivity(createIntent(context, Source.ART_STYLE, key, aiArtTemplate = template))
        }

        /**
         * With no arguments, the source is TEMPLATE, and a null template leads to
         * TemplateEditorActivity in goToEditor.
         */
        fun startWithTemplate(
            context: Context, template: PictureTemplate? = null, source: Source = Source.TEMPLATE, key: String? = null,
        ) {
            context.startActivity(createIntent(context, source, key, pictureTemplate = template))
        }
    }

    override fun inflateBinding() = ActivityGalleryBinding.inflate(layoutInflater)
}
