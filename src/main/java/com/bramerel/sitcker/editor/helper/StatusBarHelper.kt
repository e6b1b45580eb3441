package com.bramerel.sitcker.editor.helper

import android.app.Activity
import android.graphics.Color

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status-bar set-up for full-screen pages: the content draws under a transparent status bar whose
 * icons are dark, for the light page backgrounds.
 */
object StatusBarHelper {

    fun setupStatusBar(activity: Activity) {
        val window = activity.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }
}
