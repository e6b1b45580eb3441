/*
 * Suspends while it collects laddered(), calling transferrer(activity) for each non-null emission
 * and skipping null ones.
 */
package com.bramerel.sitcker.editor.ui.oldage

internal class InitDataLoop(private val activity: OldAgeResultActivity) {

    suspend fun run() {
        OldAgeResultActivity.seastar(activity).laddered().collect { oldAgeResponse ->
            oldAgeResponse?.let {
                OldAgeResultActivity.transferrer(activity)
            }
        }
    }
}
