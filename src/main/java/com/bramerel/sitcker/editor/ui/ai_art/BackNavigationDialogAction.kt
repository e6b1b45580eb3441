/*
 * Dialog callback that cancels the shoelace_2 dialog, passes the activity and
 * "ad_scenes_ai_result_back" to shoelace_2.prep, and then calls variocoupler on the activity.
 */
package com.bramerel.sitcker.editor.ui.ai_art

import com.bramerel.sitcker.editor.widget.shoelace_2
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class BackNavigationDialogAction(private val _activity: AiArtResultActivity) : Function1<shoelace_2, Unit> {
    override fun invoke(dialog: shoelace_2) {
        dialog.cancel()
        com.bramerel.handler.handler.shoelace_2.prep(
            _activity,
            "ad_scenes_ai_result_back",
            null
        )
        _activity.variocoupler()
    }
}
