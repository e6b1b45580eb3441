/*
 * Activity-result contract that opens an image picker allowing several selections and passes the
 * Int input as the maximum result count. It then turns the returned intent into a list of URIs.
 */
package com.bramerel.sitcker.editor.ui.gallery.datasource

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class PickMultipleImagesContract : ActivityResultContract<Int, List<Uri>?>() {

    override fun createIntent(context: Context, input: Int): Intent {
        return Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            putExtra(Intent.EXTRA_TITLE, "Select multiple media")
            putExtra("android.intent.extra.selectable", true)
            putExtra("android.intent.extra.max_results", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri>? {
        // A cancelled pick or a missing intent gives null rather than an empty list.
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        // Several picks arrive as clipData. A single pick may arrive only in data, which is then
        // assumed to be non-null.
        return if (intent.clipData != null) {
            val clipData = intent.clipData!!
            (0 until clipData.itemCount).map { index ->
                clipData.getItemAt(index).uri
            }
        } else {
            listOf(intent.data!!)
        }
    }
}
