/*
 * Shows one blocking loading dialog with a transparent window background. It is kept in a shared
 * reference so closeLoading can dismiss it from anywhere, which means loadDialog has to run before
 * closeLoading.
 */
package com.example.liveearthmap.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.example.liveearthmap.databinding.AdLoadingLyBinding

object AdLoadingDialog {

    lateinit var loadingDialog: Dialog
    /**
     * Every call replaces the reference, after closing an earlier dialog that is still showing.
     */
    fun loadDialog(context: Context) {
        if (::loadingDialog.isInitialized) closeLoading()
        loadingDialog = Dialog(context)
        val binding: AdLoadingLyBinding =
            AdLoadingLyBinding.inflate(LayoutInflater.from(context))

        loadingDialog.setContentView(binding.root)
        loadingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Neither an outside touch nor back cancels it, so closeLoading is the only way the code
        // shown dismisses it.
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setCancelable(false)
        loadingDialog.show()
    }

    fun closeLoading() {
        // The isShowing check lets closeLoading be called more than once.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

}
