/*
 * Lets the user pick a father photo and a mother photo from the gallery, choose a gender, a skin
 * color and a baby style, then passes these to the generation screen. Every selection lives in
 * AiBabyViewModel flows. initData collects each flow while the activity is at least STARTED and
 * mirrors it into the views, and initUI wires clicks that write back into the view model. Both
 * parent pickers share one gallery launcher, and isPickingFather, set just before launching,
 * decides which parent the returned path fills. Generation runs at once for VIP users; otherwise
 * it runs only from the second callback of AdManager.showRewardAd, after the unlock dialog reports
 * watchAd.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bramerel.editor.ad.report.FirebaseReporter as EventTracker
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.Gender
import com.bramerel.sitcker.editor.ui.ai_art.viewmodel.SkinColor
import com.bramerel.sitcker.editor.ui.ai_baby.adapter.TemplateAdapter as BabyStyleAdapter
import com.bramerel.sitcker.editor.ui.ai_baby.dialog.UnlockFutureBabyDialog
import com.bramerel.sitcker.editor.ui.ai_baby.viewmodel.AiBabyViewModel
import com.bramerel.sitcker.editor.ui.ai_photo.FCSProcessActivity
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import com.bramerel.sitcker.editor.utils.RewardAdHelper as AdManager
import com.bramerel.sitcker.editor.utils.applySpacing
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.fitToStatusBar
import kotlinx.coroutines.launch
import java.io.File
import databinding.ActivityAiBabyEditorBinding

class AiBabyEditorActivity : BaseViewBindingActivity<ActivityAiBabyEditorBinding>() {

    companion object {
        /**
         * The extra is written even when styleId is null, so reading it back at styleId yields
         * null, which means no preselected style.
         */
        fun start(context: Context, styleId: String? = null) {
            val intent = Intent(context, AiBabyEditorActivity::class.java)
            intent.putExtra("styleId", styleId)
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily, so the intent is only touched on first use; it is null when start was called
     * without a style id.
     */
    private val styleId: String? by lazy { intent.getStringExtra("styleId") }
    private val viewModel: AiBabyViewModel by viewModels()

    private val babyStyleAdapter by lazy { BabyStyleAdapter() }

    // 记录当前正在选择的是父亲还是母亲图片 true 父亲
    private var isPickingFather = false

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; registering inside a click handler would throw.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onGalleryResult(it) }

    override fun inflateBinding(): ActivityAiBabyEditorBinding {
        return ActivityAiBabyEditorBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The Pro button shows only while the user is not VIP.
        VipInfoManager.vipStatus.observe(this) {
            binding.btnPro.isVisible = it.not()
        }

        // Each collector needs its own launch because collect never returns. repeatOnLifecycle
        // cancels collection on stop and restarts it on start, which re-applies the current value.
        // A null path hides the clear button and empties the image view.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.fatherPictureFlow.collect {
                    binding.clearFatherPicture.isVisible = it != null
                    if (it == null) {
                        binding.father.setImageDrawable(null)
                    } else {
                        binding.father.setImageURI(Uri.fromFile(File(it)))
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.motherPictureFlow.collect {
                    binding.clearMotherPicture.isVisible = it != null
                    if (it == null) {
                        binding.mother.setImageDrawable(null)
                    } else {
                        binding.mother.setImageURI(Uri.fromFile(File(it)))
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.genderFlow.collect {
                    binding.male.isSelected = it == Gender.MALE
                    binding.female.isSelected = it == Gender.FEMALE
                    // Gender.EMPTY backs the surprise option. Each value selects exactly one of
                    // the three buttons, and a null gender selects none.
                    binding.genderSurprise.isSelected = it == Gender.EMPTY
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each of the four skin values selects exactly one matching button.
                viewModel.skinColorFlow.collect { skinColor ->
                    binding.whiteSkin.isSelected = skinColor == SkinColor.WHITE
                    binding.brownSkin.isSelected = skinColor == SkinColor.BROWN
                    binding.yellowSkin.isSelected = skinColor == SkinColor.YELLOW
                    binding.blackSkin.isSelected = skinColor == SkinColor.BLACK
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.templatesFlow.collect {
                    // Preselection from styleId happens only while no style has been chosen and
                    // the list is non-empty, so later emissions never override a user's choice. If
                    // styleId matches no templateId, nothing is selected.
                    if (viewModel.babyStyleFlow.value == null
                        && !it.data.isNullOrEmpty()) {
                        styleId?.let { sId ->
                            it.data?.firstOrNull { template -> template.templateId == sId }?.let { item ->
                                viewModel.setBabyStyle(item)
                                babyStyleAdapter.selectById(sId)
                            }
                        }
                    }
                    it.data?.let { list -> babyStyleAdapter.submitList(list) }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.babyStyleFlow.collect {
                    if (it != null) {
                        // indexOf returns -1 when the style is absent from the adapter's current
                        // list. maxOf clamps that to 0, so the list scrolls to the top instead of
                        // failing.
                        binding.babyStyleRecyclerView.scrollToPosition(maxOf(0, babyStyleAdapter.currentList.indexOf(it)))
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.generateEnabled.collect {
                    binding.goCreate.isEnabled = it
                }
            }
        }

        // Starts template loading; the result reaches the adapter through the templatesFlow
        // collector.
        viewModel.fetchBabyStyle()
    }

    override fun onBackPressed() {
        // The close button also routes here, so both the system back action and the close button
        // log this event.
        EventTracker.logEvent(this, "ad_scenes_quit_baby_home", null)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initUI() {
        binding.toolbarBackground.fitToStatusBar(true)
        // Converts 8.5 dp to pixels with rounding. At density 2.0 this gives 17.0 + 0.5 = 17.5,
        // which truncates to 17. At density 3.0 it gives 25.5 + 0.5 = 26. The value uses the
        // system display density, not the activity's resources.
        val itemSpacing = (8.5f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding.babyStyleRecyclerView.applySpacing(itemSpacing)
        binding.babyStyleRecyclerView.adapter = babyStyleAdapter
        babyStyleAdapter.setOnItemClickListener { viewModel.setBabyStyle(it) }
        // A locked template opens the purchase screen and leaves the current selection unchanged.
        babyStyleAdapter.setOnLockedClickListener {
            PurchaseActivity.start(this, "future_baby_vip_template")
        }

        binding.close.setOnClickListener { onBackPressed() }
        binding.btnPro.setOnClickListener {
            PurchaseActivity.start(this, "future_baby_top")
        }

        binding.father.setOnClickListener {
            // Must be set before launching, because onGalleryResult reads it to decide which
            // parent receives the path.
            isPickingFather = true
            galleryLauncher.launch(GalleryActivity.createIntent(this, Source.AI_BABY, "sp_key_purchase_ai_future_baby"))
        }

        binding.mother.setOnClickListener {
            isPickingFather = false
            galleryLauncher.launch(GalleryActivity.createIntent(this, Source.AI_BABY, "sp_key_purchase_ai_future_baby"))
        }

        binding.clearFatherPicture.setOnClickListener { viewModel.setFatherPicture(null) }
        binding.clearMotherPicture.setOnClickListener { viewModel.setMotherPicture(null) }

        binding.male.setOnClickListener { viewModel.setGender(Gender.MALE) }
        binding.female.setOnClickListener { viewModel.setGender(Gender.FEMALE) }
        binding.genderSurprise.setOnClickListener { viewModel.setGender(Gender.EMPTY) }

        binding.whiteSkin.setOnClickListener { viewModel.setSkin(SkinColor.WHITE) }
        binding.brownSkin.setOnClickListener { viewModel.setSkin(SkinColor.BROWN) }
        binding.yellowSkin.setOnClickListener { viewModel.setSkin(SkinColor.YELLOW) }
        binding.blackSkin.setOnClickListener { viewModel.setSkin(SkinColor.BLACK) }

        binding.goCreate.setOnClickListener {
            // If either photo is missing, the click silently does nothing.
            val fatherPicture = viewModel.fatherPictureFlow.value ?: return@setOnClickListener
            val motherPicture = viewModel.motherPictureFlow.value ?: return@setOnClickListener
            val gender = viewModel.genderFlow.value
            val skinColor = viewModel.skinColorFlow.value
            val selectedTemplate = viewModel.babyStyleFlow.value
            // The values are captured at click time, so changes made while the dialog or ad is
            // showing do not reach this request.
            val generate = {
                FCSProcessActivity.start(
                    this,
                    fatherPicture,
                    motherPicture,
                    selectedTemplate,
                    skinColor.value,
                    gender?.value,
                    Source.AI_BABY
                )
            }

            if (VipInfoManager.isVip()) {
                generate.invoke()
            } else {
                val dialog = UnlockFutureBabyDialog.newInstance()
                dialog.showDialog(supportFragmentManager, null)
                // Only a result with watchAd set leads on to the ad; any other result ends without
                // generating.
                dialog.setFragmentResultListener("UnlockFutureBabyDialog") { _, bundle ->
                    if (UnlockFutureBabyDialog.resultFrom(bundle).watchAd) {
                        // The first callback is empty, so generation happens only through the
                        // second one.
                        AdManager.showRewardAd(this@AiBabyEditorActivity, "ad_scenes_baby_unlock_limit", { }, { generate.invoke() })
                    }
                }
            }
        }
    }

    /**
     * Cancelled results are ignored. A missing path extra becomes an empty string, which the blank
     * check rejects, so neither parent changes.
     */
    private fun onGalleryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val path = result.data?.getStringExtra("path") ?: ""
            if (path.isNotBlank()) {
                if (isPickingFather) {
                    viewModel.setFatherPicture(path)
                } else {
                    viewModel.setMotherPicture(path)
                }
            }
        }
    }
}
