package com.bramerel.sitcker.editor.utils

import android.content.Context
import android.media.AudioManager
import com.bramerel.sticker.editor.base.app.BaseApplication

/** Plays the system's key-click sound, as feedback for a tap (the rating stars). */
object SoundPlayer {
    fun play() {
        val audio = BaseApplication.getContext().getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        audio?.playSoundEffect(AudioManager.FX_KEY_CLICK)
    }
}
