package com.bramerel.networklibrary.common.util

import android.os.Build

/** Phone brand, model and Android version sent with each request. */
object PhoneInfoUtils {
    @JvmStatic
    fun getBrand(): String = Build.BRAND.orEmpty()

    @JvmStatic
    fun getModel(): String = Build.MODEL.orEmpty()

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE.orEmpty()
}
