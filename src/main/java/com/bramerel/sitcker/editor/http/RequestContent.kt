/*
 * Flattens request objects into one String-keyed map by sending each through Gson JSON and back.
 * Builder collects objects, and build merges their fields in the order they were added, so a later
 * object's key overwrites an earlier value. withCommon puts a CommonRequest filled with device,
 * app, install, campaign, VIP and login fields first, then the caller's objects. The function of
 * merges only the caller's objects.
 */
package com.bramerel.sitcker.editor.http

import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.bramerel.networklibrary.common.model.CommonRequest
import com.bramerel.networklibrary.common.util.DeviceInfoUtils as DeviceUtils
import com.bramerel.networklibrary.common.util.InstallInfoManager as UtmUtils
import com.bramerel.networklibrary.common.util.MccCountry as MccUtils
import com.bramerel.networklibrary.common.util.NetworkUtils as VpnUtils
import com.bramerel.networklibrary.http.librequest.BaseRequest
import com.bramerel.sitcker.editor.helper.VipInfoManager
import com.bramerel.sticker.editor.base.app.BaseApplication
import com.bramerel.sticker.editor.base.auth.BaseAuthManager
import java.util.TreeMap

/**
 * The private constructor leaves Builder and the companion functions as the only ways to create
 * one.
 */
class RequestContent private constructor(initialCapacity: Int = 16) :
    LinkedHashMap<String, Any>(initialCapacity) {
    class Builder {
        /**
         * Created lazily by itemList, so a builder that never receives items holds no list.
         */
        private var items: MutableList<Any?>? = null

        private fun itemList(): MutableList<Any?> {
            if (items == null) items = ArrayList()
            return items!!
        }

        fun add(obj: Any): Builder {
            itemList().add(obj)
            return this
        }

        /**
         * The vararg is spread so that each argument becomes its own item and is merged separately
         * in build.
         */
        fun addAll(vararg array: Any?): Builder {
            itemList().addAll(array.toList())
            return this
        }

        fun build(): RequestContent {
            val result = RequestContent()
            if (itemList().size > 0) {
                itemList().forEach { item ->
                    val outcome = runCatching {
                        result.putAll(
                            GsonUtils.fromJson<Map<String, Any>>(
                                GsonUtils.toJson(item),
                                object : TypeToken<TreeMap<String, Any>>() {}.type
                            )
                        )
                    }
                    if (item is BaseRequest) {
                        for (key in result.keys) {
                            val value = result[key]
                            if (value is String && value.isEmpty()) {
                                result[key] = ""
                            }
                        }
                    }
                    // A failing item contributes nothing and is only printed, and the items after
                    // it are still merged.
                    outcome.onFailure {
                        it.printStackTrace()
                    }
                }
            }

            return result
        }
    }

    companion object {
        /**
         * The extras are merged after the common request, so any key matching one of its
         * serialized keys replaces the common value.
         */
        fun withCommon(vararg extraParams: Any?): RequestContent {
            val request = CommonRequest()
            val builder = Builder()
            val application = Utils.getApp()
            with(request) {
                request.did = DeviceUtils.getDeviceId(application)
                request.gaid = DeviceUtils.getGaid(application)
                request.mcc = MccUtils.getMcc(application)
                request.mnc = DeviceUtils.getMnc(application)
                request.lang = DeviceUtils.getLanguage(application)
                request.cv = AppUtils.getAppVersionName()
                request.ts = DeviceUtils.getTimestamp()
                request.pkg = AppUtils.getAppPackageName()
                request.rooted = DeviceUtils.isRooted(application)
                request.vpnUsed = VpnUtils.isVpnUsed()
                request.phoneBrand = Build.BRAND
                request.phoneModel = Build.MODEL
                request.osVer = Build.VERSION.RELEASE
                request.installSource = InstallerSource.installSource()
                request.instTs = getInstallTime()
                request.vipStatus = VipInfoManager.isVip()
                val utmInfo = UtmUtils.getInstallInfo()
                // Campaign fields are copied only when stored install info exists with a non-empty
                // utmSource. Otherwise only utmSource is set, from UtmUtils.getUtmSource.
                if (utmInfo == null) {
                    request.utmSource = UtmUtils.getUtmSource()
                } else if (!TextUtils.isEmpty(utmInfo.utmSource)) {
                    request.utmSource = utmInfo.utmSource
                    request.utmCampaign = utmInfo.utmCampaign
                    request.utmMedium = utmInfo.utmMedium
                    request.utmContent = utmInfo.utmContent
                    request.utmCountry = utmInfo.utmCountry
                    request.utmCreativeId = utmInfo.utmCreativeId
                } else {
                    request.utmSource = UtmUtils.getUtmSource()
                }
                // Without a logged-in user, uid and token are sent as empty strings rather than
                // left unset.
                if (BaseAuthManager.user != null) {
                    request.uid = BaseAuthManager.user!!.uid
                    request.token = BaseAuthManager.user!!.token
                } else {
                    request.uid = ""
                    request.token = ""
                }
            }
            builder.add(request).addAll(*extraParams)
            return builder.build()
        }

        /**
         * Same merge as withCommon, but without the common device and user fields.
         */
        fun of(vararg extraParams: Any?): RequestContent {
            return Builder().addAll(*extraParams).build()
        }

        /**
         * Returns the package's first install time in milliseconds. If the package cannot be
         * found, it returns the current time instead.
         */
        private fun getInstallTime():Long{
            try {
                val context = BaseApplication.appContext
                val packageInfo =
                    context.packageManager.getPackageInfo(context.packageName, 0)
                return packageInfo.firstInstallTime
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                return System.currentTimeMillis()
            }

        }
    }
}
