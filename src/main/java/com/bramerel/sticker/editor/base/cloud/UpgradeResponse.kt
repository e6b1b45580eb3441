/*
 * Models the app-upgrade prompt parsed by Gson, with each property read from the snake_case key
 * named in its annotation.
 */
package com.bramerel.sticker.editor.base.cloud

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and an instance built with no server data still carries a complete upgrade prompt.
 */
data class UpgradeResponse(
    //强制升级
    @SerializedName("force_update") var mIsForceVersion: Boolean = false,
    //升级标题
    @SerializedName("title") val mUpdateTitle: String = "Version upgrade",
    //升级描述
    @SerializedName("msg") val mDesc: String = "You have a new version that can be upgraded.",
    //按钮标题
    @SerializedName("button_title") val mBtnTitle: String = "Upgrade Now",
    //升级的跳转地址
    @SerializedName("jump_url") var mUpdateLinkUrl: String = "https://play.google.com/store/apps/details?id=com.bramerel.sitcker.editor",
    @SerializedName("type") var mJumpType: Int = 0,
    @SerializedName("version_name") var mVersionName: String = "1.0.12"
) : Serializable
