/*
 * Application entry that sets up the app's libraries in a fixed order: blankj Utils first, then
 * the HTTP and IAP startup components, then the base class's onCreate. Referrer setup runs through
 * a background executor. Firebase and Crashlytics start only in the process whose name equals the
 * package name. Hot-splash tracking and EditorHelper start only in the main process. The
 * hot-splash listener and the companion's isHotAppAllowed decide whether HotAppActivity opens when
 * the app returns from the background.
 */
package com.bramerel.sitcker.editor

import android.app.Activity
import androidx.startup.AppInitializer
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.editor.AdSdk as EditorFeatures
import com.bramerel.handler.hotsplash.ActivityLifecycleTracker as HotSplashManager
import com.bramerel.handler.hotsplash.SplashState as HotSplashState
import com.bramerel.iap.initializer.YoloIapInitializer
import com.bramerel.networklibrary.initializer.YoloRepositoryHttpInitializer
import com.bramerel.referrerlibrary.ReferrerInitializer
import com.bramerel.sitcker.editor.helper.EditorHelper
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sitcker.editor.ui.hot.HotAppActivity
import com.bramerel.sticker.editor.base.app.BaseApplication
import com.bramerel.sticker.editor.base.auth.BaseAuthManager
import com.bramerel.sticker.editor.base.auth.DefaultAuthManager
import com.bramerel.sticker.editor.base.utils.AppExecutors

public class PhotoEditorApplication : BaseApplication() {

    override fun onCreate() {
        // blankj's Utils hold the Application before any HTTP layer (HttpRequester) asks for it.
        Utils.init(this)
        // The manifest's androidx.startup components (storage, HTTP, IAP). Where the startup
        // provider already ran them (on a device, before onCreate) AppInitializer skips them.
        AppInitializer.getInstance(this).initializeComponent(YoloRepositoryHttpInitializer::class.java)
        AppInitializer.getInstance(this).initializeComponent(YoloIapInitializer::class.java)
        // Called only after both startup components have been initialized.
        super.onCreate()
        // Runs through the background executor rather than inline, so onCreate does not wait for
        // the properties and JSON reads.
        AppExecutors.backgroundExecutor().execute {
            ReferrerInitializer().setup(this)
        }
        val process = ProcessUtils.getCurrentProcessName()
        // Compares the current process name with the package name, so secondary processes skip
        // Firebase.
        if (Utils.getApp().packageName == process) {
            FirebaseApp.initializeApp(applicationContext)
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }
        BaseAuthManager.setProvider(DefaultAuthManager.newInstance())
        CacheStorage.initialize(this)
        VipInfoManager.initialize(this)
        if (ProcessUtils.isMainProcess()) {
            initHotSplash()
            EditorHelper.initialize(this)
        }
    }

    private fun initHotSplash() {
        HotSplashManager.register(this, object : HotSplashManager.Listener {
            // Starts false, so no foreground event acts until an onBackground call has been seen.
            private var wasBackground = false

            override fun onForeground(activity: Activity) {
                // Only a return from the background proceeds, and the flag is reset so repeated
                // foreground calls count once.
                if (!wasBackground) return
                wasBackground = false

                EditorHelper.bindActivity(activity)

                // EditorHelper is bound before this check, so it still runs when the splash is
                // skipped. Example: setResumeEnabled(false) before opening the picker, then a
                // return to the foreground shows no HotAppActivity and resets the flag to true, so
                // the next return can show it.
                if (!isHotAppAllowed) {
                    isHotAppAllowed = true
                    return
                }
                showHotAppIfNeeded(activity)
            }

            override fun onBackground() {
                wasBackground = true
                // Marks HotSplashState as pending each time the app goes to the background.
                HotSplashState.markPending()
            }
        })
    }

    private fun showHotAppIfNeeded(activity: Activity) {
        // Both the feature switch and HotSplashState.isShown must allow it before HotAppActivity
        // starts.
        if (!EditorFeatures.isHotAppEnabled()) return
        if (HotSplashState.isShown()) return
        HotAppActivity.start(activity)
    }

    companion object {
        /** 为 false 时跳过下一次回到前台时的热启动页，跳过后恢复为 true */
        var isHotAppAllowed: Boolean = true
        /** The setters the gallery (camera) and contact-us (picker) call before leaving the app. */
        fun setNeedAdAfterPhoto(allowed: Boolean) { isHotAppAllowed = allowed }
        /**
         * Has the same effect as setNeedAdAfterPhoto: both only assign isHotAppAllowed.
         */
        fun setResumeEnabled(allowed: Boolean) { isHotAppAllowed = allowed }
    }

}
