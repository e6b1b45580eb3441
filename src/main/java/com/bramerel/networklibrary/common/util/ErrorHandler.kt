package com.bramerel.networklibrary.common.util

import android.content.Context
import android.widget.Toast
import com.bramerel.sitcker.editor.R

/** Global handling of the offline result (-17): tells the user the network is unavailable. */
object ErrorHandler {
    @JvmStatic
    fun handle(context: Context) {
        Toast.makeText(context, R.string.str_network_error, Toast.LENGTH_SHORT).show()
    }
}
