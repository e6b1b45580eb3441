/*
 * Abstract callback that reports a picked image either by content URI or by list index.
 */
package com.bramerel.sitcker.editor.ui.gallery.adapter

import android.net.Uri

abstract class ImageCallback{
    abstract fun onUriSelected(uri:Uri)
    abstract fun onIndexSelected(index:Int)
}
