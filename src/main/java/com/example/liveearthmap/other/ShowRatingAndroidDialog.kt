package com.example.liveearthmap.other

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

object ShowRatingAndroidDialog {
    // Play's in-app review: asks for a review flow and launches it when one is granted.
    fun showRateDialog(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(activity, task.result)
            }
        }
    }
}
