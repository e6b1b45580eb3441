/*
 * Suspends while collecting the task view model's state flow, passing each resource to a
 * TaskStatusCollector.
 */
package com.bramerel.sitcker.editor.ui.ai_baby

class TaskStatusObserver(private val activity: AiBabyResultActivity) {

    suspend operator fun invoke() {
        activity.taskViewModel.observeTaskState().collect(
            TaskStatusCollector(
                activity = activity
            )
        )
    }
}
