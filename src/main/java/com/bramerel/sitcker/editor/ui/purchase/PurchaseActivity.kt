/*
 * Shows a paywall that lists products from the IAP purchase config, writes each product's local
 * price into the tip texts, and turns phrases in the legal tip into tappable links. The caller
 * passes a source tag and a launcher flag through the intent that newIntent builds. initView
 * stores that source in PurchaseReport and PurchaseSource for reporting, and finish reads it
 * again. A buy click shows a LoadingDialog tagged "loading" and hands the purchase to IapManager.
 * The result comes back through iapPayListener, which closes that dialog and then shows the
 * success or failure dialog. When the screen was opened with isLauncher, the success button, the
 * close button and a back press each set RESULT_OK with an isBuy extra.
 */
package com.bramerel.sitcker.editor.ui.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import adapter.PurchaseAdapter
import adapter.PurchaseBannerAdapter
import adapter.PurchaseBannerItem

import com.android.billingclient.api.ProductDetails as hydraemic_2
import com.bramerel.iap.IapManager
import com.bramerel.iap.IapPurchaseConfigHelper
import com.bramerel.iap.PurchaseVerifyError
import com.bramerel.iap.IapPayCallbacks as IapPayListener
import com.bramerel.iap.server.request.VerifySubRequest
import com.bramerel.iap.report.PurchasePageReporter as PurchaseReport
import com.bramerel.sitcker.editor.R
import com.bramerel.sitcker.editor.ad.AdShowManager
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.browser.BrowserActivity
import com.bramerel.sitcker.editor.ui.contact.ContactUsActivity
import com.bramerel.sitcker.editor.ui.main.MainActivity
import com.bramerel.sitcker.editor.utils.ToastUtils
import com.bramerel.sitcker.editor.views.dialog.LoadingDialog
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.ext.isFastClick
import com.bramerel.sticker.editor.base.ext.setInvisible
import com.youth.banner.indicator.RectangleIndicator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import databinding.ActivityPurchaseBinding

class PurchaseActivity : BaseViewBindingActivity<ActivityPurchaseBinding>() {

    companion object {

        /**
         * The from value is read back lazily as the from property. isLauncher decides whether
         * closing hands back an isBuy result, but start uses plain startActivity, so only callers
         * that start this intent for a result will receive it.
         */
        fun newIntent(
            context: Context,
            from: String,
            isLauncher: Boolean = false
        ): Intent {
            return Intent(context, PurchaseActivity::class.java).apply {
                putExtra(FROM, from)
                putExtra(IS_LAUNCHER, isLauncher)
            }
        }

        /**
         * Slides the screen in from the top. The matching slide-out to the bottom in finish is
         * skipped when from is COLD_START.
         */
        fun start(context: Activity, from: String, isLauncher: Boolean = false) {
            context.startActivity(newIntent(context, from, isLauncher))
            context.overridePendingTransition(R.anim.slide_in_from_top, 0)
        }

        /** The names the other screens call [start] and [newIntent] by. */
        fun launch(context: Activity, source: String) = start(context, source)

        fun createIntent(context: Context, from: String, isLauncher: Boolean = false) =
            newIntent(context, from, isLauncher)

        /**
         * These extra keys are shared by newIntent and the lazy from and isLauncher readers. If
         * the two sides drift apart, the readers silently fall back to "" and false.
         */
        private const val FROM = "from"
        private const val IS_LAUNCHER = "isLauncher"

        /**
         * These are the source tags passed as from. Only COLD_START changes how this screen
         * behaves. The other tags only flow into PurchaseReport and PurchaseSource.
         */
        const val HOME_TOP = "home_top"

        const val MATERIAL_VIP = "material_vip"

        const val STYLE_VIP = "style_vip"

        const val MINE_HOME_FRAGMENT = "mine_home_fragment"

        const val UNLOCK_MATERIAL = "unlock_material"
        const val ALLTOOLS_TOP = "alltools_top"
        const val AI_PHOTO_TOP = "ai_photo_top"
        const val FUTURE_BABY_TOP = "future_baby_top"
        const val OLDAGE_TOP = "oldage_top"

        const val CUTOUT_TOP_AUTO = "cutout_top_auto"
        const val HAIR_SALON_CROP = "hair_salon_crop"
        const val ENHANCER_CROP = "enhancer_crop"

        const val ENHANCER_RESULT = "enhancer_result"
        const val AI_ART_RESULT_TOP = "ai_art_result_top"
        const val OLDAGE_RESULT = "oldage_result"
        const val FUTURE_BABY_RESULT_TOP = "future_baby_result_top"

        const val ENHANCER_ENTRANCE = "enhancer_entrance"

        const val AI_PHOTO_VIP_TEMPLATE = "ai_photo_vip_template"
        const val FUTURE_BABY_VIP_TEMPLATE = "future_baby_vip_template"

        /**
         * When opened with this tag, finish starts MainActivity and skips the slide-out animation.
         */
        const val COLD_START = "cold_start"

        const val FUTURE_BABY_NEW = "future_baby_new"
        const val unknownCrop = "unknown_crop"
        const val AI_PHOTO_CROP = "ai_photo_crop"

        const val AI_ART_RESULT_NEW_STYLE_TEMPLATE = "ai_art_result_new_style_template"

        const val PICTURE_TEMPLATE_VIP_TPL = "picture_template_vip_tpl"

        const val PICTURE_TEMPLATE_ENHANCER = "picture_template_enhancer"

        const val PICTURE_TEMPLATE_AI_ART = "picture_template_ai_art"

        const val PICTURE_TEMPLATE_LAYER_UNLOCK = "picture_template_layer_unlock"

        const val PICTURE_TEMPLATE_REMOVE_WATERMARK =
            "picture_template_remove_watermark"

        const val PICTURE_TEMPLATE_RESULT_TOP = "picture_template_result_top"

        const val AI_FCS_PROCESS = "ai_fcs_process"

        const val OLDAGE_PHOTO_CROP = "oldage_photo_crop"

        const val futureBabyCreate = "future_baby_create"

        const val AI_ART_SD_PROCESS = "ai_art_sd_process"

        const val AI_ART_ENHANCER = "ai_art_enhancer"

        const val AI_ART_PHOTO_CROP = "ai_art_photo_crop"

        const val AI_PHOTO_PREVIEW_TOP = "ai_photo_preview_top"
        const val AI_PHOTO_RESULT_TOP = "ai_photo_result_top"
        const val AI_ART_TOP = "ai_art_top"
        const val TEMPLATE_LIST = "template_list"
        const val AI_ART_RESULT_NEW_STYLE = "ai_art_result_new_style"
        const val AI_ART_REMOVE_WATERMARK = "ai_art_remove_watermark"
    }

    /**
     * Lazy, so the intent is read on first use. A missing extra becomes "", which onPayResult
     * treats as having no source of its own.
     */
    private val from: String by lazy { intent.getStringExtra(FROM) ?: "" }
    /**
     * A missing extra means false, so closing sets no result.
     */
    private val isLauncher: Boolean by lazy { intent.getBooleanExtra(IS_LAUNCHER, false) }

    /**
     * Holds the product list and the current selection. onBuyClick reads selectedItem from it.
     */
    private val adapter: PurchaseAdapter by lazy { PurchaseAdapter() }

    /**
     * Five Lottie banner pages, each given its image folder and JSON path. initView sets them to
     * loop every 4000 ms.
     */
    private val bannerAdapter: PurchaseBannerAdapter by lazy {
        PurchaseBannerAdapter(
            listOf(
                PurchaseBannerItem(
                    imagesPath = "lottie/banner1/images",
                    lottiePath = "lottie/banner1/banner1.json"
                ),
                PurchaseBannerItem(
                    imagesPath = "lottie/banner2/images",
                    lottiePath = "lottie/banner2/banner2.json"
                ),
                PurchaseBannerItem(
                    imagesPath = "lottie/banner3/images",
                    lottiePath = "lottie/banner3/banner3.json"
                ),
                PurchaseBannerItem(
                    imagesPath = "lottie/banner4/images",
                    lottiePath = "lottie/banner4/banner4.json"
                ),
                PurchaseBannerItem(
                    imagesPath = "lottie/banner5/images",
                    lottiePath = "lottie/banner5/banner5.json"
                )
            )
        )
    }

    /**
     * Built on first show. It cannot be cancelled and hides its close icon, so the positive button
     * is the only way out. That button dismisses and finishes, and with isLauncher it first sets
     * RESULT_OK with isBuy true.
     */
    private val successDialog: com.bramerel.sitcker.editor.widget.TipsDialog by lazy {
        com.bramerel.sitcker.editor.widget.TipsDialog(this).apply {
            setDialogImage(R.drawable.gem_img_pro_succ_pop)
            setDialogTitle(R.string.congratulations)
            setDialogContent(R.string.purchase_content_success)
            setPositiveButton(R.string.btn_start_create) {
                dismiss()
                if (isLauncher) {
                    val intent = Intent().apply {
                        putExtra("isBuy", true)
                    }
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            }
            setCancelable(false)
            setBackgroundVisible(true)
            setCloseVisible(false)
        }
    }

    /**
     * Give up only dismisses the dialog and shows an error toast, so the purchase screen stays
     * open. Retry starts both restore calls at once and shows the base loading while they run.
     */
    private val failureDialog: com.bramerel.sitcker.editor.widget.TipsDialog by lazy {
        com.bramerel.sitcker.editor.widget.TipsDialog(this).apply {
            setDialogImage(R.drawable.photoedit_img_purchase_disconnect_networking)
            setDialogTitle(R.string.oops)
            setDialogContent(R.string.purchase_content_failure)
            setNegativeButton(R.string.give_up) {
                dismiss()
                ToastUtils.showError(
                    this@PurchaseActivity,
                    "Purchase failed"
                )
            }
            setCloseVisible(false)
            setPositiveButton(R.string.retry) {
                showLoading()
                // Each result is handled in a coroutine on Dispatchers.Main in lifecycleScope, so
                // it is cancelled if the activity is destroyed first. Both callbacks call
                // hideLoading, and either success dismisses the dialog. A failed subscription
                // restore shows nothing here, while a failed in-app restore shows an error toast.
                IapManager.restoreSubscriptions { success ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The 300 ms wait comes before hiding the loading and toasting. Because it
                        // is a suspending delay in lifecycleScope, destroying the activity during
                        // the wait cancels what follows.
                        delay(300)
                        hideLoading()
                        if (success) {
                            ToastUtils.showSuccess(
                                this@PurchaseActivity,
                                getString(R.string.purchase_subscription_restored_successfully)
                            )
                            dismiss()
                        }
                    }
                }

                IapManager.restoreInAppPurchases { success ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(300)
                        hideLoading()
                        if (success) {
                            ToastUtils.showSuccess(
                                this@PurchaseActivity,
                                getString(R.string.purchase_in_app_restored_successfully)
                            )
                            dismiss()
                        } else {
                            ToastUtils.showError(
                                this@PurchaseActivity,
                                getString(R.string.purchase_in_app_restored_failed)
                            )
                        }
                    }
                }
            }
            setCancelable(false)
        }
    }

    /**
     * observeIapLifecycle registers this listener with IapManager and removes it on destroy. Every
     * callback switches to Main and looks up the LoadingDialog by the "loading" tag that
     * onBuyClick used. It closes that dialog with dismissAllowingStateLoss, which does not throw
     * after state has been saved.
     */
    private val iapPayListener: IapPayListener = object : IapPayListener() {

        override fun onPayResult(
            errorCode: Int,
            errorMsg: String,
            request: VerifySubRequest?,
            purchase: hydraemic_2?,
            purchaseType: String
        ) {
            lifecycleScope.launch(Dispatchers.Main) {
                val fragment = supportFragmentManager.findFragmentByTag("loading")
                if (fragment != null && fragment is LoadingDialog) {
                    fragment.dismissAllowingStateLoss()
                }

                // Success reports and shows the success dialog. Only the four listed error codes
                // show the failure dialog. Any other non-success code just closes the loading.
                if (errorCode == PurchaseVerifyError.SUCCESS.value) {
                    // An existing non-blank source is replaced only when this screen has a
                    // non-blank from. With no existing source, from is stored even if empty.
                    // Example: existing "home_top" and from "" keeps "home_top"; existing
                    // "home_top" and from "cold_start" becomes "cold_start".
                    if (PurchaseReport.sCurrentOpenPurchaseSource.isNotBlank()) {
                        if (from.isNotBlank()) {
                            PurchaseReport.sCurrentOpenPurchaseSource = from
                        }
                    } else {
                        PurchaseReport.sCurrentOpenPurchaseSource = from
                    }
                    // Reports event 31 under the resolved source. showSuccessDialog then marks the
                    // user VIP before the dialog appears.
                    PurchaseReport.report(this@PurchaseActivity, 31)
                    showSuccessDialog()
                } else if (errorCode == PurchaseVerifyError.PRODUCT_NULL.value
                    || errorCode == PurchaseVerifyError.IAP_TOKEN_ERROR.value
                    || errorCode == PurchaseVerifyError.NO_NETWORK.value
                    || errorCode == PurchaseVerifyError.ERROR.value
                ) {
                    failureDialog.show()
                }
            }
        }

        // A connection failure only closes the loading and toasts. The screen and the failure
        // dialog are left alone.
        override fun onGPConnectionFailure(productType: String, productId: String) {
            super.onGPConnectionFailure(productType, productId)
            lifecycleScope.launch(Dispatchers.Main) {
                val fragment = supportFragmentManager.findFragmentByTag("loading")
                if (fragment != null && fragment is LoadingDialog) {
                    fragment.dismissAllowingStateLoss()
                }
                ToastUtils.showError(
                    this@PurchaseActivity,
                    getString(R.string.google_play_service_connecting_tips)
                )
            }
        }

        // The failure dialog shows only when a loading dialog was still under the tag. A failure
        // that arrives without one, such as during onRestoreClick (which shows none), is ignored
        // here.
        override fun onSubsFailure(errorCode: Int, message: String?, productId: String, fromRestore: Boolean) {
            super.onSubsFailure(errorCode, message, productId, fromRestore)
            lifecycleScope.launch(Dispatchers.Main) {
                val fragment = supportFragmentManager.findFragmentByTag("loading")
                if (fragment != null && fragment is LoadingDialog) {
                    fragment.dismissAllowingStateLoss()
                    failureDialog.show() // a purchase under way ended unpaid or cancelled
                }
            }
        }

        // Same rule as onSubsFailure: without a "loading" dialog present, nothing is shown.
        override fun onOneTimePurchaseFailure(errorCode: Int, errorMsg: String, productId: String) {
            super.onOneTimePurchaseFailure(errorCode, errorMsg, productId)
            lifecycleScope.launch(Dispatchers.Main) {
                val fragment = supportFragmentManager.findFragmentByTag("loading")
                if (fragment != null && fragment is LoadingDialog) {
                    fragment.dismissAllowingStateLoss()
                    failureDialog.show() // a purchase under way ended unpaid or cancelled
                }
            }
        }
    }


    /**
     * Reads the default purchase list from the IAP config, fills prices into the tip texts, adds
     * the link spans, and finally hands the list to the adapter.
     */
    override fun initData() {
        val purchaseList =
            IapPurchaseConfigHelper.getPurchaseConfig().purchasePageBean.default.purchaseList

        val freeTrialText = getString(R.string.free_trial_tips)
        var purchaseText = getString(R.string.purchase_tips)
        purchaseList.forEach { item ->
            val price = item.localFormattedPrice.let {
                if (it.isBlank()) {
                    "$${item.price}"
                } else {
                    it
                }
            }
            // In-app items replace the literal "$39.99" and all others replace "$9.99". replace
            // swaps every occurrence, so the first item of each kind uses up its text and later
            // items of that kind change nothing. Example: two subscriptions priced €5 and €8 leave
            // €5 in the tip.
            if (item.purchaseIapType == "inapp") {
                purchaseText = purchaseText.replace("$39.99", price)
            } else {
                purchaseText = purchaseText.replace("$9.99", price)
            }

            // The trial tip carries the price of the product that has the trial.
            if (item.isTrial == 1) {
                // freeTrialText itself never changes, so each trial item starts from the original
                // text. When several items have isTrial 1, the last one in the list sets the tip.
                binding.freeTrialTips.text = freeTrialText.replace("$9.99", price)
            }
        }

        // Each phrase below is found by its first case-sensitive occurrence in the finished text.
        // A phrase that is missing gets no span. Positions come from purchaseText, which holds the
        // same characters as the spannable.
        val spannable = SpannableString(purchaseText)
        var startIndex = purchaseText.indexOf("refund")
        if (startIndex != -1) {
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        //跳转到Refund详情页
                        BrowserActivity.start(
                            this@PurchaseActivity,
                            "Refund",
                            "https://support.google.com/googleplay/workflow/9813244"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = getColor(R.color.color_FF10B520)
                        ds.isUnderlineText = true  // 设置下划线
                    }
                },
                startIndex,
                startIndex + "refund".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        startIndex = purchaseText.indexOf("contact us")
        if (startIndex != -1) {
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ContactUsActivity.start(this@PurchaseActivity)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = resources.getColor(R.color.color_FF10B520)
                        ds.isUnderlineText = true  // 设置下划线
                    }
                },
                startIndex,
                startIndex + "contact us".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        startIndex = purchaseText.indexOf("cancel subscription")
        if (startIndex != -1) {
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        //跳转to取消Subscription详情页
                        BrowserActivity.start(
                            this@PurchaseActivity,
                            "Cancel Subscription",
                            "https://support.google.com/googleplay/workflow/9827184"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = resources.getColor(R.color.color_FF10B520)
                        ds.isUnderlineText = true  // 设置下划线
                    }
                },
                startIndex,
                startIndex + "cancel subscription".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod. Without it
        // the spans are drawn but do nothing.
        binding.purchaseTips.movementMethod = LinkMovementMethod.getInstance()
        binding.purchaseTips.text = spannable
        adapter.setPurchaseList(purchaseList)
    }

    /**
     * Stores the source for reporting before event 10 is reported. It wires the banner, list and
     * buttons, then registers the pay listener.
     */
    override fun initView() {
        PurchaseReport.sCurrentOpenPurchaseSource = this.from
        com.bramerel.iap.report.PurchaseSource.setSource(this.from)
        PurchaseReport.report(this, 10)
        binding.close.setInvisible(true)
        binding.close.setOnClickListener {
            companionClose(it)
        }
        binding.ivBanner.run {
            setAdapter(bannerAdapter)
            addBannerLifecycleObserver(this@PurchaseActivity)
            setIndicator(RectangleIndicator(this@PurchaseActivity))
            setLoopTime(4000)
        }
        // Posted so the scroll runs after layout, once the content height is known. Called
        // directly, fullScroll could find nothing to scroll yet.
        binding.nestedScrollView.post {
            scrollToBottom()
        }

        binding.recyclerView.run {
            setAdapter(this@PurchaseActivity.adapter)
        }
        // A blank button title falls back to "Start Plan". isTrial 1 shows the trial tip and "No
        // Payment Now". Any other value hides the tip and shows "Paying Now".
        adapter.setOnItemSelectedListener { item ->
            binding.tvPurchase.text = item.buttonTitle.ifBlank { "Start Plan" }
            binding.freeTrialTips.visibility = if (item.isTrial == 1) View.VISIBLE else View.GONE
            if (item.isTrial == 1) {
                binding.tvPurchaseDes.text = "No Payment Now"
            } else {
                binding.tvPurchaseDes.text = "Paying Now"
            }
        }

        // When shouldDelayClose is true, the close button appears after 3000 ms. Until then, back
        // press is the only way to leave the screen.
        if (AdShowManager.shouldDelayClose()){
            binding.close.postDelayed( {
                showCloseButton()
            }, 3000)
        } else{
            binding.close.visibility = View.VISIBLE
        }

        binding.continueBtn.setOnClickListener {
            onBuyClick(it)
        }
        binding.restore.setOnClickListener {
            onRestoreClick(it)
        }
        binding.privacyPolicy.setOnClickListener {
            onPrivacyClick(it)
        }
        binding.userPolicy.setOnClickListener {
            onTermsClick(it)
        }

        observeIapLifecycle()
    }

    private fun observeIapLifecycle() {
        // An observer added after the owner is created still gets onCreate, because the lifecycle
        // registry replays events up to the current state. So the listener is added at once and
        // removed in onDestroy.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                IapManager.addPayListener(iapPayListener)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                IapManager.removePayListener(iapPayListener)
            }
        })
    }

    private fun showCloseButton() {
        binding.close.visibility = View.VISIBLE
    }

    /**
     * isFastClick drops rapid repeat taps that would start two purchases. The loading dialog is
     * shown under the "loading" tag that every pay callback looks up. Only productType
     * "subscriptions" goes as "subs"; any other value goes as "inapp". Event 30 is reported before
     * each launch.
     */
    private fun onBuyClick(view: View) {
        if (view.isFastClick()) {
            return
        }
        val item = adapter.selectedItem()
        LoadingDialog.newInstance().showDialog(supportFragmentManager, "loading")
        if (item.productType == "subscriptions") {
            PurchaseReport.reportProduct(this@PurchaseActivity, 30, "subs", item.productId)
            IapManager.launchPurchase(this@PurchaseActivity, "subs", item.productId)
        } else {
            PurchaseReport.reportProduct(this@PurchaseActivity, 30, "inapp", item.productId)
            IapManager.launchPurchase(this@PurchaseActivity, "inapp", item.productId)
        }

    }

    /**
     * Runs both restores at once and keeps each outcome in a nullable flag, where null means not
     * answered yet. Each success toasts on its own. The failure dialog shows only when the second
     * failure finds the other flag already false. Example: subs false then inapp false shows the
     * dialog once, while subs false and inapp true shows none. Both callbacks run on Main, so the
     * flags are read and written one at a time.
     */
    private fun onRestoreClick(view: View) {
        var restoreSubsSuccess: Boolean? = null
        var restoreIapSuccess: Boolean? = null
        IapManager.restoreSubscriptions { success ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (success) {
                    restoreSubsSuccess = true
                    ToastUtils.showSuccess(
                        this@PurchaseActivity,
                        getString(R.string.purchase_subscription_restored_successfully)
                    )
                } else {
                    restoreSubsSuccess = false
                    if (restoreIapSuccess == false) {
                        failureDialog.show()
                    }
                }
            }
        }

        IapManager.restoreInAppPurchases { success ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (success) {
                    restoreIapSuccess = true
                    ToastUtils.showSuccess(
                        this@PurchaseActivity,
                        getString(R.string.purchase_in_app_restored_successfully)
                    )
                } else {
                    restoreIapSuccess = false
                    if (restoreSubsSuccess == false) {
                        failureDialog.show()
                    }
                }
            }
        }
    }

    /**
     * Reports event 51, the same code the terms link uses, so the two links are not told apart in
     * reports.
     */
    private fun onPrivacyClick(view: View) {
        PurchaseReport.report(this@PurchaseActivity, 51)
        BrowserActivity.start(
            this@PurchaseActivity,
            getString(R.string.setting_title_privacy_policy),
            "https://legal.example/static/privacy-policy.html"
        )
    }

    private fun onTermsClick(view: View) {
        PurchaseReport.report(this@PurchaseActivity, 51)
        BrowserActivity.start(
            this@PurchaseActivity,
            getString(R.string.setting_title_terms_of_use),
            "https://legal.example/static/user_agreement.html"
        )
    }


    /**
     * Marks the user VIP before the dialog is shown, so the state is set even if its button is
     * never tapped.
     */
    fun showSuccessDialog() {
        VipInfoManager.applyVipState(true)
        successDialog.show()
    }

    /**
     * This runs on every exit, including the success button, close and back press. With
     * COLD_START, MainActivity is started before this screen closes.
     */
    override fun finish() {

        if (from == COLD_START) {
            MainActivity.start(this)
        }

        // Called on every finish with this scene key and a null third argument, before
        // super.finish.
        com.bramerel.handler.handler.InterstitialAdLoader.prep(
            this,
            "ad_scenes_close_purchase_page",
            null
        )
        super.finish()
        // Set after super.finish so it applies to the closing transition. COLD_START keeps the
        // default transition.
        if (from != COLD_START) {
            overridePendingTransition(0, R.anim.slide_out_to_bottom)
        }
    }

    override fun inflateBinding(): ActivityPurchaseBinding {
        return ActivityPurchaseBinding.inflate(layoutInflater)
    }

    /**
     * The close button's handler. With isLauncher it reports isBuy false before finishing.
     */
    private fun companionClose(view: View) {
        if (isLauncher) {
            val intent = Intent().apply {
                putExtra("isBuy", false)
            }
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    private fun scrollToBottom() {
        binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Gives the same result as the close button, then lets the default back handling finish the
     * screen through the overridden finish.
     */
    override fun onBackPressed() {
        if (isLauncher) {
            val intent = Intent().apply {
                putExtra("isBuy", false)
            }
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate on every creation of this screen, including recreation.
        com.bramerel.sticker.editor.base.report.EventReporter.reportPurchase()
    }
}
