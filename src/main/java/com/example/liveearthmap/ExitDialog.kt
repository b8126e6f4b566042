/*
 * Builds a title-less confirm dialog over the given activity. Both buttons dismiss it, and Exit
 * then calls finishAffinity, which ends that activity and those below it in its task that share
 * its affinity.
 */
package com.example.liveearthmap

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.widget.TextView

// Asks before quitting: Exit closes every screen of the app, Cancel stays.
class ExitDialog(var activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because a window feature cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.exit_dialog)
        findViewById<TextView>(R.id.exitYes).setOnClickListener {
            dismiss()
            activity.finishAffinity()
        }
        findViewById<TextView>(R.id.exitNo).setOnClickListener {
            dismiss()
        }
    }
}
