package com.bramerel.sticker.editor.base.auth

/** Told on the main thread when the signed-in user changes. */
fun interface AuthStateListener {
    fun onAuthStateChanged()
}
