package com.bramerel.sticker.editor.base.auth

/** Told on the main thread when the user's profile changes. */
fun interface ProfileStateListener {
    fun onProfileStateChanged()
}
