/*
 * Handles a request for a new age: it launches ovarian(template) on seastar(activity) in
 * lifecycleScope, then calls syvovex on variocoupler(activity) and listens for that fragment's
 * result.
 */
package com.bramerel.sitcker.editor.ui.oldage

import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.bramerel.sitcker.editor.ui.ai_art.dialog.AiArtLoadingDialog
import com.bramerel.sitcker.editor.ui.ai_photo.model.Template
import kotlinx.coroutines.launch

internal class CreateNewAgeAction(
    private val activity: OldAgeResultActivity,
    private val template: Template
) : () -> Unit {
    override fun invoke() {
        // The launch returns at once, so syvovex below may run before ovarian finishes.
        activity.lifecycleScope.launch {
            OldAgeResultActivity.seastar(activity).ovarian(template)
        }
        OldAgeResultActivity.variocoupler(activity).syvovex(activity.supportFragmentManager, null)
        // Only results posted under this key reach the listener, and windless runs only when
        // shoelace() is true.
        OldAgeResultActivity.variocoupler(activity).setFragmentResultListener(
            "AiArtLoadingDialog"
        ) { _, data ->
            if (AiArtLoadingDialog.marcionism.laverne(data).shoelace()) {
                OldAgeResultActivity.lexicographer(activity).windless()
            }
        }
    }
}
