package com.bramerel.sticker.editor.base.common

import android.graphics.Color

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

/**
 * The app's base activity: an AppCompatActivity with the two window set-ups every screen shares.
 * BaseViewBindingActivity builds on it.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Lets the content draw behind the status and navigation bars, which are made transparent
     * (what androidx.activity's enableEdgeToEdge does; activity 1.3 has no such call). The insets
     * are then handed to the views, which pad or grow themselves (see base.ext).
     */
    protected fun enableEdgeToEdge() {
        val window = window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    /**
     * Status-bar hook, run after the default edge-to-edge set-up and before the content view is
     * set. A screen that wants another status bar overrides it.
     */
    open fun initStatusBar() {}
}
