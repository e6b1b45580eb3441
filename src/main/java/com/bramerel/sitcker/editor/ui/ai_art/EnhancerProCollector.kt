/*
 * Shows each non-null pro status on the result screen: while it is loading or locked, both buttons
 * drop to half opacity, are disabled and the pro icon is hidden, and otherwise all three are
 * restored.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import android.view.View
import com.bramerel.sitcker.editor.ui.ai_art.model.ProStatus
import kotlinx.coroutines.flow.FlowCollector

class EnhancerProCollector(private val activity: AiArtResultActivity) : FlowCollector<ProStatus?> {
    override suspend fun emit(value: ProStatus?) {
        // A null status changes nothing, so the controls keep whatever state the last non-null
        // status gave them.
        if (value == null) return

        with(activity.binding) {
            if (value.isLoading || value.isLocked) {
                firstButton.alpha = 0.5f
                secondButton.alpha = 0.5f
                firstButton.isEnabled = false
                secondButton.isEnabled = false
                enhancerProIcon.visibility = View.INVISIBLE
            } else {
                firstButton.alpha = 1f
                secondButton.alpha = 1f
                firstButton.isEnabled = true
                secondButton.isEnabled = true
                enhancerProIcon.visibility = View.VISIBLE
            }
        }
    }
}
