/*
 * Publishes the application in a static field during onCreate, and on every activity start may
 * send a refresh request and report install referrer data. The refresh is throttled by
 * lastRequestTime, which only a successful response moves forward. Install reporting is gated by
 * an in-memory pending flag plus a stored INSTALL_REPORTED boolean. The companion accessors all
 * return the one stored instance and throw when read before onCreate.
 */
package com.bramerel.sticker.editor.base.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.bramerel.base.installl.bean.InstallParamsRequest
import com.bramerel.cache.storage.StorageKeys
import com.bramerel.cache.storage.StorageManager as CacheStorage
import com.bramerel.networklibrary.http.librequest.BaseRequest
import com.bramerel.networklibrary.http.librequest.constants.ApiConstants
import com.bramerel.networklibrary.http.librequest.HttpRequester as RequestManager
import com.bramerel.networklibrary.http.librequest.HttpResult as RequestTask
import com.bramerel.networklibrary.initializer.config.NetworkConfig

open class BaseApplication : Application() {

    /**
     * Starting at 0 means the first check always passes, since current time is far beyond ten
     * minutes past the epoch.
     */
    private var lastRequestTime = 0L

    /** This application as a Context (callers read BaseApplication.instance.appContext). */
    val appContext: Context
        get() = this

    /**
     * Created during construction, before onCreate has run.
     */
    private val initializerConfig = NetworkConfig.create(this)

    override fun onCreate() {
        super.onCreate()
        // Set before callbacks are registered, so the companion accessors already work inside
        // activity callbacks.
        appInstance = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            // Only starts act, so the checks repeat on each activity start, including a return
            // from background.
            override fun onActivityStarted(activity: Activity) {
                refreshIfNeeded(this@BaseApplication)
                reportInstallParamsIfNeeded(this@BaseApplication)
            }

            override fun onActivityStopped(activity: Activity) {}
        })
    }

    /**
     * Cleared only when the stored INSTALL_REPORTED flag is found true; after that, later starts
     * skip the storage read.
     */
    private var installReportPending = true

    // Sends the request at most once every 10 minutes after a successful one.
    private fun requestIfExpired() {
        // Worked example: after a success at time t, a start at t+9 min gives 540000 < 600000 and
        // returns, while a start at t+11 min sends. A failed response leaves the time unchanged,
        // so the next start retries.
        if (System.currentTimeMillis() - lastRequestTime < 10 * 60 * 1000L) return
        RequestManager.getInstance().postEncrypted<Any>(
            ApiConstants.getRefreshUrl(), BaseRequest(), Any::class.java
        ) { result ->
            updateLastRequestTime(this, result)
        }
    }

    private fun reportInstallParams() {
        if (!installReportPending) return
        // With no stored referrer info this returns and keeps the flag pending, so later starts
        // check again.
        val referrerInfo = com.bramerel.base.installl.InstallReferrerManager.getStoredInstallInfo() ?: return
        if (CacheStorage.getBoolean(StorageKeys.INSTALL_REPORTED, false)) {
            installReportPending = false
            return
        }
        val request = InstallParamsRequest().apply {
            mGpReferrer = referrerInfo.getGpReferrer()
            mInfoSource = referrerInfo.getInfoSource()
            mCpiCost = referrerInfo.getCpiCost()
            mAdjustReferrer = referrerInfo.getAdjustReferrer()
            mAfReferrer = referrerInfo.getAfReferrer()
            setCnl(referrerInfo.getCnl())
            setPCnl(referrerInfo.getPCnl())
            setUtmSource(referrerInfo.getUtmSource())
            setUtmCampaign(referrerInfo.getUtmCampaign())
            setUtmCampaignName(referrerInfo.getUtmCampaignName())
            setUtmMedium(referrerInfo.getUtmMedium())
            setUtmMediumName(referrerInfo.getUtmMediumName())
            setUtmContent(referrerInfo.getUtmContent())
            setUtmCountry(referrerInfo.getUtmCountry())
            setUtmCreativeId(referrerInfo.getUtmCreativeId())
            setUtmCreativeName(referrerInfo.getUtmCreativeName())
            setFbInstallReferrer(referrerInfo.getFbInstallReferrer())
        }
        com.bramerel.base.report.InstallReporter.reportInstall(request)
    }

    companion object {
        private fun updateLastRequestTime(application: BaseApplication, result: RequestTask<*>) {
            if (result.isSuccess()) {
                application.lastRequestTime = System.currentTimeMillis()
            }
        }

        fun refreshIfNeeded(application: BaseApplication) {
            application.requestIfExpired()
        }

        private var appInstance: BaseApplication? = null
        /**
         * JvmName keeps the Java getter from clashing with getInstance() below. The other renamed
         * getters avoid clashes with getAppContext() and getApp().
         */
        @get:JvmName("instanceOrThrow")
        val instance: BaseApplication
            get() = requireInstance

        /**
         * Throws when appInstance is still null, which is true until onCreate assigns it.
         */
        val requireInstance
            get() = appInstance
                ?: throw UninitializedPropertyAccessException("lateinit property appContext has not been initialized")

        fun reportInstallParamsIfNeeded(application: BaseApplication) {
            application.reportInstallParams()
        }

        // The accessors below all return the running application (a Context), read through
        // requireInstance, so each throws before onCreate has run.
        @get:JvmName("appContextOrThrow")
        val appContext: Context
            get() = requireInstance

        @get:JvmName("applicationOrThrow")
        val application: BaseApplication
            get() = requireInstance

        @get:JvmName("appOrThrow")
        val app: BaseApplication
            get() = requireInstance

        fun getAppContext(): Context = appContext

        fun getContext(): Context = appContext

        fun application(): BaseApplication = instance

        fun getInstance(): BaseApplication = instance

        fun getApp(): BaseApplication = instance
    }
}
