/*
 * Hosts the app's four main pages in a ViewPager2 and drives the bottom tab bar from a tab index
 * held in MainViewModel. Tab clicks and EventBus events both call selectTab, and a flow collected
 * while the screen is started moves the pager and clears the AI photo hints; the page callback
 * then restyles the tabs. At creation the screen counts launches, may show upgrade and guide
 * dialogs, and requests ad consent, passing the result to Firebase Analytics and, when ads are
 * allowed, to the ad SDKs. An app-wide activity callback marks when another screen opens, so
 * onResume can show an animated AI photo tip on return.
 */
package com.bramerel.sitcker.editor.ui.main

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.applovin.sdk.AppLovinPrivacySettings
import com.blankj.utilcode.util.NetworkUtils
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.mlkit.vision.face.FaceDetection
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.editor.AdSdk as ConsentHelper
import com.bramerel.editor.ad.manager.ConsentManager
import com.bramerel.sitcker.editor.event.EventBus
import com.bramerel.sitcker.editor.ui.ai_photo.AiPhotoFragment
import com.bramerel.sitcker.editor.ui.ai_photo.AiTemplateListActivity
import com.bramerel.sitcker.editor.ui.ai_photo.repository.AiTemplateCategory
import com.bramerel.sitcker.editor.ui.alltools.AllToolsFragment
import com.bramerel.sitcker.editor.ui.gallery.viewmodel.GalleryViewModel
import com.bramerel.sitcker.editor.ui.main.viewmodel.MainViewModel
import com.bramerel.sitcker.editor.ui.mine.MineHomeFragment
import com.bramerel.sitcker.editor.ui.template.TemplateHomeFragment
import com.bramerel.sitcker.editor.utils.NetWorkDialogHelper
import com.bramerel.sitcker.editor.views.dialog.AIPhotoGuideDialog
import com.bramerel.sitcker.editor.views.dialog.UpgradeDialog
import com.bramerel.sticker.editor.base.app.BaseApplication
import com.bramerel.sticker.editor.base.cloud.CloudManager
import com.bramerel.sticker.editor.base.common.BaseViewBindingActivity
import com.bramerel.sticker.editor.base.common.FragmentListAdapter as ViewPagerFragmentAdapter
import com.bramerel.sticker.editor.base.report.EventReporter as ReportManager
import com.vungle.ads.VunglePrivacySettings
import databinding.ActivityMainBinding
import com.bramerel.sitcker.editor.ui.purchase.PurchaseActivity
import events.OpenAiHairEvent
import events.OpenAiPhotoFirstPageEvent
import events.OpenAiPhotoSecondPageEvent
import events.OpenAiPhotoThirdPageEvent
import events.OpenAllToolsEvent
import events.UpgradeClickEvent
import kotlinx.coroutines.launch

class MainActivity : BaseViewBindingActivity<ActivityMainBinding>() {

    private var networkChangedListener: NetworkUtils.OnNetworkStatusChangedListener? = null

    /**
     * Set to true by the lifecycle callback registered in initData and read in onResume to decide
     * whether the AI photo tip may appear.
     */
    private var fromOtherActivity = false
    private val mainViewModel by viewModels<MainViewModel>()
    private val galleryViewModel by viewModels<GalleryViewModel>()

    override fun createBinding() = ActivityMainBinding.inflate(layoutInflater)

    /**
     * List order fixes the tab indices used everywhere else: 0 template, 1 AI photo, 2 all tools,
     * 3 mine, matching selectTab calls and the page callback.
     */
    private val fragments by lazy {
        listOf(
            TemplateHomeFragment.newInstance(),
            AiPhotoFragment.newInstance(),
            AllToolsFragment.newInstance(),
            MineHomeFragment.newInstance()
        )
    }

    private fun applyPrivacyConsent() {
        // Ad-network flags are set only when the consent manager allows ad requests; Firebase
        // consent below is set on every call, as granted or denied from the same check.
        if (ConsentManager.getInstance(this).canRequestAds()) {
            VunglePrivacySettings.setCCPAStatus(true)
            VunglePrivacySettings.setGDPRStatus(true, "v1.0.0")
            MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(true)
            AppLovinPrivacySettings.setHasUserConsent(true, this)
            AppLovinPrivacySettings.setDoNotSell(true, this)
        }
        setFirebaseConsent(ConsentManager.getInstance(this).canRequestAds())
    }

    override fun initData() {
        removeNetWorkListener()
        galleryViewModel.fetchModelsPicture()
        mainViewModel.loadData()
        // Registered through registerOnce so that a repeated initData replaces the earlier
        // callback instead of adding a second one.
        registerOnce(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // Another screen was opened; the AI photo tip may be shown on return
                    if (activity !is AdActivity && activity !is MainActivity) {
                        // Ad screens and this screen itself are excluded, so only other screens
                        // count as leaving the home screen.
                        fromOtherActivity = true
                    }
                }

                override fun onActivityStarted(activity: Activity) {}

                override fun onActivityResumed(activity: Activity) {}

                override fun onActivityPaused(activity: Activity) {}

                override fun onActivityStopped(activity: Activity) {}

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

                override fun onActivityDestroyed(activity: Activity) {}
            })
    }

    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    /** This screen keeps one callback registered at a time and takes it off in onDestroy. */
    private fun registerOnce(callbacks: Application.ActivityLifecycleCallbacks) {
        // The application keeps every registered callback, and this anonymous object holds a
        // reference to the activity, so the old one must be removed before a new one is stored.
        lifecycleCallbacks?.let { application.unregisterActivityLifecycleCallbacks(it) }
        lifecycleCallbacks = callbacks
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    private fun requestConsent() {
        // Once consent handling finishes, the callback applies the current consent state to the ad
        // SDKs and Firebase.
        ConsentHelper.requestConsent(this, null
        ) { applyPrivacyConsent() }
    }

    private fun removeNetWorkListener() {
        networkChangedListener ?. let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        NetworkUtils.unregisterNetworkStatusChangedListener(networkChangedListener)
    }

    override fun onCreate(savedInstanceState: Bundle ?) {
        super.onCreate(savedInstanceState)
        ReportManager.reportHome()
        checkUpgrade()
        val client = ModuleInstall.getClient(this)
        val moduleInstallRequest =
            ModuleInstallRequest.newBuilder()
                .addApi(FaceDetection.getClient())
                .build()

        // Asks Play services to install the module that backs ML Kit face detection ahead of use.
        client.installModules(moduleInstallRequest)
            .addOnSuccessListener {

            }
            .addOnFailureListener {

            }
            .addOnCompleteListener {

            }
            .addOnCanceledListener {

            }

        //2次冷启动弹窗提示引导
        val aiPhotoHomeTipsKey = "sp_key_cold_start_count"
        // The stored count is read before it is incremented, so the guide dialog shows on the pass
        // where the old value is 1: first launch stores 1, second launch reads 1, shows the dialog
        // and stores 2.
        val coldStartCount = CacheStorage.getInt(aiPhotoHomeTipsKey, 0)
        CacheStorage.putInt(aiPhotoHomeTipsKey, coldStartCount + 1)
        if (coldStartCount == 1) {
            AIPhotoGuideDialog().showDialog(supportFragmentManager, null)
        }
    }

    private fun checkUpgrade() {
        // Any failure while reading or parsing the cloud config, such as a missing response or a
        // non-numeric version, is swallowed and no dialog is shown.
        runCatching {
            val config = CloudManager.getInstance().upgradeResponse
            // Dots are stripped and the digits parsed as one number, for example "1.19.7" becomes
            // 1197, which is above 1196 and shows the dialog, while "1.1.9" becomes 119 and does
            // not.
            val code = config.mVersionName.replace(".", "").toInt()
            if (1196 < code) {
                val upgrade = UpgradeDialog.newInstance(config)
                upgrade.showDialog(supportFragmentManager, null)
            }
        }
    }

    override fun onDestroy() {
        // Unregisters the page callback that initUI registered on the pager.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        lifecycleCallbacks?.let { application.unregisterActivityLifecycleCallbacks(it) }
        super.onDestroy()
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // Each tab is selected and shows its icon background only when its index matches the
            // page; a position outside 0 to 3 would leave every tab unselected.
            binding.tabTemplate.isSelected = position == 0
            binding.tabTemplateIconBg.isVisible = position == 0

            binding.tabAiPhoto.isSelected = position == 1
            binding.tabAiPhotoIconBg.isVisible = position == 1

            binding.tabAllTools.isSelected = position == 2
            binding.tabAllToolsIconBg.isVisible = position == 2

            binding.tabMine.isSelected = position == 3
            binding.tabMineIconBg.isVisible = position == 3
        }
    }

    private fun setupViewPager(binding: ActivityMainBinding) {
        val adapter = ViewPagerFragmentAdapter(this, fragments)
        binding.viewPager.adapter = adapter
        // Swiping is disabled, so pages change only through setCurrentItem in the tab flow
        // collector.
        binding.viewPager.isUserInputEnabled = false
        // With four fragments the limit is 3, so every page stays created once the pager has built
        // them.
        binding.viewPager.offscreenPageLimit = fragments.size - 1
    }

    private fun setFirebaseConsent(granted: Boolean) {
        // Errors from Firebase are swallowed so that consent handling cannot crash the screen.
        runCatching {
            val status = if (granted) {
                FirebaseAnalytics.ConsentStatus.GRANTED
            } else {
                FirebaseAnalytics.ConsentStatus.DENIED
            }

            // One status is applied to all four consent types, so analytics and ad storage are
            // always granted or denied together.
            FirebaseAnalytics.getInstance(BaseApplication.getAppContext())
                .setConsent(mapOf(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to status,
                    FirebaseAnalytics.ConsentType.AD_STORAGE to status,
                    FirebaseAnalytics.ConsentType.AD_USER_DATA to status,
                    FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to status))
        }
    }

    private val tipAnimator by lazy {
        // The tip moves from -10 to 10 pixels in 500 ms and then back, giving a one-second bob
        // that repeats until cancelled.
        ObjectAnimator.ofFloat(binding.aiPhotoTips,
                    "translationY",
                    -10f,
                    10f
                ).apply {
                    duration = 500
                    interpolator = LinearInterpolator()
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                }
    }

    override fun initUI() {


        requestConsent()

        val aiPhotoHomeRedDotKey = "sp_key_ai_photo_home_red_dot"
        val aiPhotoHomeTipsKey = "sp_key_ai_photo_home_tips"
        // The red dot shows until the AI photo tab is first selected, because the flag defaults to
        // true and is only ever written as false.
        val isFirst = CacheStorage.getBoolean(aiPhotoHomeRedDotKey,
            true)
        binding.aiPhotoRedDot.isVisible = isFirst

        setupViewPager(binding)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        binding.tabTemplate.setOnClickListener {
            mainViewModel.selectTab(0)
        }

        binding.tabAiPhoto.setOnClickListener {
            mainViewModel.selectTab(1)
        }
        binding.tabAllTools.setOnClickListener {
            mainViewModel.selectTab(2)
        }
        binding.tabMine.setOnClickListener {
            mainViewModel.selectTab(3)
        }

        lifecycleScope.launch {
            // Collection runs only while the screen is at least started and restarts on each
            // start.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                mainViewModel.getSelectedTabFlow().collect { index ->
                    if (index == 1) {
                        // Opening the AI photo tab clears both the red dot and the tip flags, so
                        // neither hint returns in later sessions.
                        CacheStorage.put(aiPhotoHomeRedDotKey, false, null)
                        CacheStorage.put(aiPhotoHomeTipsKey, false, null)
                        binding.aiPhotoRedDot.isVisible = false
                        binding.aiPhotoTips.isVisible = false
                        tipAnimator.cancel()
                        ReportManager.reportAiPhotoPage()
                    }

                    if (index == 2) {
                        ReportManager.reportAiToolsPage()
                    }

                    // Scrolling is off, so the pager jumps straight to the page, and
                    // onPageSelected then updates the tab styling.
                    binding.viewPager.setCurrentItem(index, false)
                }
            }
        }
        lifecycleScope.launch {
            // Unlike the tab flow, this collector is not tied to STARTED and keeps handling events
            // until the lifecycle scope is cancelled at destroy.
            EventBus.getEventFlow().collect {
                when (it) {
                    is OpenAiPhotoSecondPageEvent -> {
                        mainViewModel.selectTab(1)
                        // Events that target an AI photo sub-page select the main tab first and
                        // then pass the sub-page index, 0 to 2, to the view model.
                        mainViewModel.selectAiPhotoTab(1)
                    }
                    is OpenAiHairEvent -> {
                        AiTemplateListActivity.start(this@MainActivity,
                            AiTemplateCategory.AiHair)
                    }
                    is OpenAiPhotoFirstPageEvent -> {
                        mainViewModel.selectTab(1)
                        mainViewModel.selectAiPhotoTab(0)
                    }
                    is OpenAiPhotoThirdPageEvent -> {
                        mainViewModel.selectTab(1)
                        mainViewModel.selectAiPhotoTab(2)
                    }
                    is OpenAllToolsEvent -> {
                        mainViewModel.selectTab(2)
                    }
                    is UpgradeClickEvent -> PurchaseActivity.start(this@MainActivity, PurchaseActivity.HOME_TOP)
                }
            }
        }

        galleryViewModel.pictureModels.observe(this) { ret ->
        }
    }

    private val mNetWorkDialogHelper by lazy { NetWorkDialogHelper(this) }

    override fun onResume() {
        super.onResume()
        if (!NetworkUtils.isConnected()) {
            // Checked on every resume, so the network dialog can appear again after the user
            // returns from another screen.
            mNetWorkDialogHelper.show()
        }

        val aiPhotoGeneratedKey = "sp_key_ai_photo_generated"
        val aiPhotoHomeTipsKey = "sp_key_ai_photo_home_tips"
        if (fromOtherActivity) {
            val isGenerated = CacheStorage.getBoolean(aiPhotoGeneratedKey,
                false)
            val showTips = CacheStorage.getBoolean(aiPhotoHomeTipsKey,
                true)
            // The tip shows only if no AI photo has been generated and the tip flag has not been
            // cleared by opening the AI photo tab; the tip flag defaults to true.
            if (!isGenerated && showTips) {
                binding.aiPhotoTips.isVisible = true
                // The start is posted to the view's queue so it runs after the visibility change
                // has been handled.
                binding.aiPhotoTips.post {
                    this@MainActivity.tipAnimator.start()
                }
            }
        }
    }

    companion object {
        fun start(context: Context) {
            // Starts the activity with a plain intent, with no extras or flags.
            val starter = Intent(context, MainActivity::class.java)
            context.startActivity(starter)
        }
    }
}
