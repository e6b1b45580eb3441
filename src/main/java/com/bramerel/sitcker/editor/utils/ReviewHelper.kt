/*
 * Asks the Play review API for a review flow and, once that request completes, launches the flow
 * on the given activity.
 */
package com.bramerel.sitcker.editor.utils

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.bramerel.sticker.editor.base.app.BaseApplication

class ReviewHelper {

    companion object {
        private fun onReviewFlowComplete(
            reviewManager: ReviewManager,
            activity: Activity,
            task: Task<ReviewInfo>
        ) {
            // An unsuccessful request is dropped with no retry or callback, and the launch result
            // is not observed.
            if (task.isSuccessful) {
                val reviewInfo = task.result
                reviewManager.launchReviewFlow(activity, reviewInfo)
            }
        }


        fun requestReview(activity: Activity?) {
            // The activity check runs only here, when the request starts; it is not repeated when
            // the listener fires.
            if (activity == null || activity.isFinishing || activity.isDestroyed) return
            // Only exceptions thrown while creating the manager or starting the request are
            // caught. The listener runs later, outside this try.
            try {

                // The manager is built from the application context; the activity is held only for
                // the launch.
                val reviewManager = ReviewManagerFactory.create(BaseApplication.appContext)
                val request = reviewManager.requestReviewFlow()

                request.addOnCompleteListener { task ->
                    onReviewFlowComplete(reviewManager, activity, task)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }
}
