package com.bramerel.sitcker.editor.ui.gallery.adapter

import android.net.Uri

/** Taps on the collage's selected-photo strip: a photo itself, or its remove button. */
interface PhotoActionListener {
    fun onItemClick(uri: Uri)
    fun onRemove(position: Int)
}
