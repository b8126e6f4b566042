/*
 * Shows a confirmation dialog with a navigate button that closes it and then calls the given
 * callback, and a cancel icon that only closes it.
 */
package com.example.liveearthmap

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView

class ConfirmDialog(internal var _activity: Activity, var clickInterface: ClickInterface) : Dialog(_activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.confirm_dialog)
        findViewById<Button>(R.id.navigate).setOnClickListener {
            // The dialog is dismissed before the callback, so it is already gone when the callback
            // runs.
            dismiss()
            clickInterface.clicked()
        }
        findViewById<ImageView>(R.id.cancelImg).setOnClickListener {
            dismiss()
        }
    }

    interface ClickInterface {
        fun clicked()
    }
}
