package com.example.liveearthmap

import android.app.Activity
import android.view.View

/**
 * Closes the screen it is attached to.
 */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
