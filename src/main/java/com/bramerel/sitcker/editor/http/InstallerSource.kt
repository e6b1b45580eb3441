/*
 * Creates an InstallApi from the networking library's Retrofit client and reports which package
 * installed this app. When that cannot be found, it reports an empty string instead.
 */
package com.bramerel.sitcker.editor.http

import android.os.Build
import com.bramerel.networklibrary.http.base.RetrofitClient
import com.bramerel.networklibrary.http.core.DefaultHttpConfig as HostConfig
import com.bramerel.sitcker.editor.http.api.InstallApi
import com.bramerel.sticker.editor.base.app.BaseApplication

object InstallerSource {

    val api: InstallApi =
        RetrofitClient.getRetrofit(HostConfig::class.java).create(InstallApi::class.java)
    private var installer = ""

    fun installSource(): String {
        if (installer.isBlank()) {
            try {
                val context = BaseApplication.appContext
                val packageName = context.packageName
                var tempInstaller =
                    context.packageManager.getInstallerPackageName(packageName)
                // On Android R and later, the installing package from the install-source info
                // replaces the result of the older lookup.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val installSourceInfo =
                        context.packageManager.getInstallSourceInfo(packageName)
                    tempInstaller = installSourceInfo.installingPackageName
                }
                // Null, blank or any thrown error, such as the package not being found, gives an
                // empty string rather than propagating.
                if (tempInstaller.isNullOrBlank()) {
                    return ""
                }
                return tempInstaller
            } catch (t: Throwable) {
                return ""
            }
        }
        return installer
    }
}
