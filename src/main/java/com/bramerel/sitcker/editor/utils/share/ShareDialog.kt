/*
 * Shows a finished image with share targets and shortcuts into other editing features. onCreate
 * inflates the binding and calls initView, which wires every view. show() then pins the window to
 * the bottom at full width. A platform picked in the adapter reaches shareTo, which passes
 * imagePath to the matching view model call. Each feature button starts MainActivity, then either
 * opens GalleryActivity with a Source or posts an EventBus event.
 */
package com.bramerel.sitcker.editor.utils.share

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.common.GlideApp
import com.bramerel.sitcker.editor.event.EventBus
import com.bramerel.sitcker.editor.ui.editor.Source
import com.bramerel.sitcker.editor.ui.gallery.GalleryActivity
import com.bramerel.sitcker.editor.ui.main.MainActivity

import databinding.DialogShareResultBinding

/**
 * Bottom sheet that previews the image at imagePath, shows sizeText with a "px" suffix and lists
 * share targets.
 */
class ShareDialog(
    private val shareContext: Context,
    private val imagePath: String? = null,
    private val sizeText: String?,
    private val showSaved: Boolean = false,
    private val showHairStyle: Boolean = false,
    private val chileanize : Boolean = false,
): com.google.android.material.bottomsheet.BottomSheetDialog(shareContext, R.style.BootomSheetDialog) {

    /**
     * Lazy, so the view model is first built when shareTo runs, not when the dialog opens.
     */
    private val viewModel: SharePlatFormViewModel by lazy {
        SharePlatFormViewModel()
    }

    /**
     * First accessed in initView, where it is attached to lsShare and given its selection
     * listener.
     */
    private val shareAppsAdapter: SharePlatformAdapter by lazy {
        SharePlatformAdapter()
    }

    /**
     * Set in onCreate; initView reads it, so calling initView before inflation would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : DialogShareResultBinding

    private fun initView() {
        binding.close.setOnClickListener { this.dismiss() }

        // showHairStyle shows hairStyleFunc and hides aiArtFunc, so exactly one of the two is visible.
        if(showHairStyle){
            binding.aiArtFunc.visibility = View.GONE
        } else {
            binding.aiArtFunc.visibility = View.VISIBLE
        }

        if(showHairStyle){
            binding.hairStyleFunc.visibility = View.VISIBLE
        } else {
            binding.hairStyleFunc.visibility = View.GONE
        }

        binding.tvSize.text = sizeText+"px"

        // showSaved toggles ivRight and tvSaved together.
        if(showSaved){
            binding.ivRight.visibility = View.VISIBLE
        } else {
            binding.ivRight.visibility = View.GONE
        }

        if(showSaved){
            binding.tvSaved.visibility = View.VISIBLE
        } else {
            binding.tvSaved.visibility = View.GONE
        }

        GlideApp.with(shareContext)
            .load(imagePath)
            .into(binding.ivResult)

        // Item spacing is 20 dp turned into pixels from the system display density, rounded by
        // adding 0.5 and truncating, e.g. density 1.5 gives 30.5, so 30 px.
        binding.lsShare.adapter = shareAppsAdapter
        // 设置item 间隔
        binding.lsShare.addItemDecoration(
            telmelia.SpaceItemDecoration((20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),0)
        )

        // The adapter reports the chosen SharePlatform, which shareTo maps to a share call.
        shareAppsAdapter.setOnPlatformSelectedListener {
            shareTo(it)
        }

        // MainActivity is started first and GalleryActivity after it, both with no image and a
        // Source that says which tool opens; eraser and filter below differ only in that Source.
        binding.cutoutFunc.setOnClickListener{
            it.context.startActivity(Intent(it.context, MainActivity::class.java))
            GalleryActivity.start(context,null,Source.CUTOUT)
        }

        binding.eraserFunc.setOnClickListener {
            it.context.startActivity(Intent(it.context, MainActivity::class.java))
            GalleryActivity.start(context,null,Source.ERASER)
        }

        binding.filterFunc.setOnClickListener {
            it.context.startActivity(Intent(it.context, MainActivity::class.java))
            GalleryActivity.start(context,null,Source.FILTER)
        }

        // aiArtFunc and hairStyleFunc post a different event after starting MainActivity.
        binding.aiArtFunc.setOnClickListener { it.context.startActivity(Intent(it.context, MainActivity::class.java))
            EventBus.post(events.OpenAiPhotoSecondPageEvent()) }

            binding.hairStyleFunc.setOnClickListener { it.context.startActivity(Intent(it.context, MainActivity::class.java))
                EventBus.post(events.OpenAiHairEvent()) }

    }

    /**
     * Inflation and setContentView must come before initView, because every view it wires is
     * reached through binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogShareResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * Each of the six SharePlatform constants has one branch, so a new constant needs a branch
     * here as well.
     */
    private fun shareTo(platform: SharePlatform) {
        // With a null imagePath no platform call is made.
        imagePath?.let {
            when(platform) {
                SharePlatform.TIKTOK ->viewModel.shareTiktok(context, it)
                SharePlatform.FACEBOOK ->viewModel.shareFaceBook(context, it)
                SharePlatform.INSTAGRAM ->viewModel.shareInstagram(context, it)
                SharePlatform.TWITTER ->viewModel.shareTwitter(context, it)
                SharePlatform.WHATSAPP ->viewModel.shareWhatsApp(context, it)
                SharePlatform.OTHER ->viewModel.sharePath(context,it)
            }
        }
    }

    /**
     * Layout is changed after super.show(), once the dialog's window exists; it sits at the
     * bottom, spans the width and is as tall as its content.
     */
    override fun show() {
        super.show()
        window?.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            //let the view full with screen
            this.decorView.setPadding(0,0,0,0)
            // Writing the params back is what makes the window apply the new gravity, size and
            // padding.
            attributes = params
        }
    }

}
