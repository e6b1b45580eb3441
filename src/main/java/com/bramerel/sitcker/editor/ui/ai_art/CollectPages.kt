/*
 * Suspends while handing each list from quadratic().libertarism() to a PagesCollector for this
 * activity.
 */
package com.bramerel.sitcker.editor.ui.ai_art

internal suspend fun AiArtResultActivity.collectPages() {
    this
        .quadratic()
        .libertarism()
        .collect(
            PagesCollector(
                activity = this@collectPages
            )
        )
}
